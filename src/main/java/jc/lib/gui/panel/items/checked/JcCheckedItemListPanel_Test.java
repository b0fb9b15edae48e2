/*
 * Opens a window showing a checked list of "1", "2" and "3" with "2" already checked. The frame
 * exits the program when closed, and the helper also hooks the Escape key.
 */
package jc.lib.gui.panel.items.checked;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.util.JcUWindow;

public class JcCheckedItemListPanel_Test {

	public static void main(String[] args) {
		JFrame frame = new JFrame();
		JcUWindow.activate_CloseOnEscape(frame);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		JcCheckedItemListPanel<String> list = new JcCheckedItemListPanel<>();
		JcArrayList<String> data = new JcArrayList<>();
		data.addItems("1", "2", "3");
		list.setListData(data);
		// The item is checked by value, so it must equal an item in the data to show as checked.
		list.setSelectedItems("2");
		frame.getContentPane().add(list);
		frame.pack();
		frame.setVisible(true);
	}

}

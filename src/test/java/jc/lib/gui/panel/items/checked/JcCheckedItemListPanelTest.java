/*
 * Checks the checked item list: preselected items render as ticked, and a click on a row ticks it
 * and appends it to the selection. It also checks that the priority filter narrows both the
 * visible items and the list model.
 */
package jc.lib.gui.panel.items.checked;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.util.JcUComponent;

class JcCheckedItemListPanelTest {

	@SuppressWarnings("unchecked")
	@Test
	void clickTicksAndFilterNarrows() throws Exception {
		final JcCheckedItemListPanel<String> p = new JcCheckedItemListPanel<>();
		final JcArrayList<String> data = new JcArrayList<>();
		data.addItems("apple", "pear", "grape");
		p.setListData(data);
		p.setSelectedItems("pear");
		// The panel's JList is looked up among its descendants.
		final JList<String> list = JcUComponent.getChildren(p, JList.class, true).get(0);
		list.setSize(100, 100);
		final boolean[] ticked = new boolean[1];
		SwingUtilities.invokeAndWait(() -> { // on the EDT: its layout pass reuses the one renderer for every item
			// The renderer is asked for the pear cell as unselected and unfocused, so the tick
			// must come from the panel's own selection.
			final Component cell = list.getCellRenderer().getListCellRendererComponent(list, "pear", 1, false, false);
			ticked[0] = ((javax.swing.JCheckBox) cell).isSelected();
		});
		assertEquals(true, ticked[0]);

		final java.awt.Rectangle r = list.getCellBounds(0, 0);
		// A single click 2 pixels inside row 0 ticks apple, which is appended after the already
		// selected pear.
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
		assertEquals(List.of("pear", "apple"), new java.util.ArrayList<>(p.getSelectedItems().asList()));

		// Only apple and grape contain ap, so the visible items and the model shrink to those two,
		// in list order.
		p.setFilter_JcPriorityFilter("ap", true);
		assertEquals(List.of("apple", "grape"), new java.util.ArrayList<>(p.getVisibleItems().asList()));
		assertEquals(2, list.getModel().getSize());
		assertEquals("grape", list.getModel().getElementAt(1));
	}

}

/*
 * Callback that receives the selected items, their source component and the mouse click count.
 */
package jc.lib.gui.controls.list;

import java.util.List;

import javax.swing.JComponent;

public interface JcItemSelectionListenerIF<T> {

	void iJcItemSelectionListener_itemsSelected(JComponent pSource, List<T> pItems, int pClickCount);

}

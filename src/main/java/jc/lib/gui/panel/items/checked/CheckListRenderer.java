/*
 * Renders each list entry as a check box whose tick comes from the owning panel's isSelected, not
 * from the list's own selection. One instance serves every cell, so each call resets text, tick,
 * enabled state, font and colours before returning itself.
 */
package jc.lib.gui.panel.items.checked;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/** Shows each item as a check box, ticked when the panel has it selected. */
class CheckListRenderer<T> extends JCheckBox implements ListCellRenderer<T> {
	private static final long serialVersionUID = -3283815212283546430L;

	private final JcCheckedItemListPanel<T> mParent;

	CheckListRenderer(final JcCheckedItemListPanel<T> pParent) {
		mParent = pParent;
	}

	@Override public Component getListCellRendererComponent(final JList<? extends T> pList, final T pValue, final int pIndex, final boolean pIsSelected, final boolean pCellHasFocus) {
		setText(String.valueOf(pValue));
		setSelected(mParent.isSelected(pValue));
		setEnabled(pList.isEnabled());
		setFont(pList.getFont());
		// The list's selection only sets the highlight colours.
		setBackground(pIsSelected ? pList.getSelectionBackground() : pList.getBackground());
		setForeground(pIsSelected ? pList.getSelectionForeground() : pList.getForeground());
		return this;
	}

}

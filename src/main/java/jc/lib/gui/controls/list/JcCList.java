package jc.lib.gui.controls.list;

/** A list view in a BorderLayout panel (list in the center), kept in step with its backing list. */
public class JcCList<T> extends JcItemListPanel<T> {
	private static final long serialVersionUID = 3315418693514946542L;

	/**
	 * Selects the first matching index when the backing list holds the item more than once.
	 */
	public void setSelectedItem(final T pItem) {
		setSelectedIndex(getBackingList().getFirstIndexOf(pItem));
	}

}

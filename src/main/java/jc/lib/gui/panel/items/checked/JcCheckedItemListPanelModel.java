/*
 * Adapts the parent panel's full item list to Swing's ListModel by reading the parent's mItems
 * field directly, so size and elements always follow whatever list setListData last stored.
 * Listeners are only kept in a list here.
 */
package jc.lib.gui.panel.items.checked;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import jc.lib.container.collection.list.array.JcArrayList;

/**
 * Delegates to JcCheckedItemListPanel
 *
 * @param <T> Item Type
 */
final class JcCheckedItemListPanelModel<T> implements ListModel<T> {

	private final JcArrayList<ListDataListener> mListDataListeners = new JcArrayList<>();
	private final JcCheckedItemListPanel<T>             mParent;


	protected JcCheckedItemListPanelModel(final JcCheckedItemListPanel<T> pParent) {
		mParent = pParent;
	}

	@Override
	public void addListDataListener(final ListDataListener pL) {
		this.mListDataListeners.addItem(pL);
	}

	@Override
	public T getElementAt(final int pIndex) {
		// Index is looked up in mItems, the unfiltered list held by the parent.
		return this.mParent.mItems.getItem(pIndex);
	}

	@Override
	public int getSize() {
		// Guards the case of no item list, reporting an empty model.
		if (this.mParent.mItems == null)
			return 0;
		return this.mParent.mItems.getItemCount();
	}

	@Override
	public void removeListDataListener(final ListDataListener pL) {
		this.mListDataListeners.removeItem(pL);
	}
}

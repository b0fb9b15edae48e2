/*
 * Presents a JcIList to Swing as a ListModel, answering size and element queries from the list;
 * listeners are only stored and removed here.
 */
package jc.lib.container.collection.list.array;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import jc.lib.container.collection.list.JcIList;

public class JcListModel<T> implements ListModel<T> {

	private final JcIList<ListDataListener> mListeners = new JcArrayList<>();
	private final JcIList<T> mList;

	public JcListModel(JcIList<T> pOriginal) {
		this.mList = pOriginal;
	}

	@Override
	public void addListDataListener(ListDataListener pL) {
		this.mListeners.addItem(pL);
	}

	@Override
	public void removeListDataListener(ListDataListener pL) {
		this.mListeners.removeItem(pL);
	}

	@Deprecated
	@Override
	public T getElementAt(final int pIndex) {
		// The index is checked against the item count first, then the element is found by
		// iterating from the start, so each lookup costs time proportional to pIndex.
		if (pIndex < 0 || this.mList.getItemCount() <= pIndex) throw new IndexOutOfBoundsException();

		int index = 0;
		for (final T t : this.mList) {
			if (index++ == pIndex) return t;
		}
		return null;
	}

	@Override
	public int getSize() {
		return this.mList.getItemCount();
	}
}

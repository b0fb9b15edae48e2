/*
 * Presents a linked list to Swing as a ListModel and reads the wrapped list live instead of
 * copying it. getElementAt walks from the head, so fetching index i costs i+1 steps; index 2, for
 * example, reads three items.
 */
package jc.lib.container.queue;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

public class JcLinkedListModel<T> implements ListModel<T> {

	private final JcLinkedList<ListDataListener> mListeners = new JcLinkedList<>();
	private final JcLinkedList<T> mList;

	JcLinkedListModel(final JcLinkedList<T> pOriginal) {
		this.mList = pOriginal;
	}

	@Override
	public void addListDataListener(final ListDataListener l) {
		mListeners.addItem(l);
	}

	@Override
	public void removeListDataListener(final ListDataListener l) {
		mListeners.removeItem(l);
	}

	@Override
	@Deprecated
	public T getElementAt(final int index) {
		// Out-of-range indexes are rejected up front, so the scan below always reaches its item.
		if (index < 0 || mList.getItemCount() <= index) throw new IndexOutOfBoundsException();
		int itIndex = 0;
		for (final T x : mList) {
			if (itIndex++ == index) return x;
		}
		return null;
	}

	@Override
	public int getSize() {
		return mList.getItemCount();
	}

}

/*
 * Implements ListIterator with a cursor index plus the index last returned by next or previous,
 * and forwards every read and change to the JcIList's getItem, removeItem, setItem and addItem.
 * remove and set act on that last-returned index, and add acts at the cursor.
 */
package jc.lib.container.collection.list.iterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import jc.lib.container.collection.list.JcIList;

/**
 * Index cursor over a JcIList. Reads the item count on every step, so items appended while iterating are seen.
 */
public class JcListIterator<T> implements ListIterator<T> {

	private final JcIList<T> mList;
	private int mIndex = 0;
	/**
	 * The value -1 means no item has been returned since the last remove, add or setIndex.
	 */
	private int mLastIndex = -1;

	public JcListIterator(final JcIList<T> pList) {
		mList = pList;
	}

	public void setIndex(final int pIndex) {
		mIndex = pIndex;
		mLastIndex = -1;
	}

	@Override
	public boolean hasNext() {
		return mIndex < mList.getItemCount();
	}

	@Override
	public T next() {
		if (!hasNext()) throw new NoSuchElementException();
		mLastIndex = mIndex++;
		return mList.getItem(mLastIndex);
	}

	@Override
	public boolean hasPrevious() {
		return mIndex > 0;
	}

	@Override
	public T previous() {
		if (!hasPrevious()) throw new NoSuchElementException();
		mLastIndex = --mIndex;
		return mList.getItem(mLastIndex);
	}

	@Override
	public int nextIndex() {
		return mIndex;
	}

	@Override
	public int previousIndex() {
		return mIndex - 1;
	}

	@Override
	public void remove() {
		mList.removeItem(mLastIndex);
		// After next, the removed slot lies before the cursor, so the cursor steps back one; after
		// previous, the cursor already points at that slot and stays.
		if (mLastIndex < mIndex) --mIndex;
		mLastIndex = -1;
	}

	@Override
	public void set(final T pItem) {
		mList.setItem(pItem, mLastIndex);
	}

	@Override
	public void add(final T pItem) {
		// Inserts before the cursor and steps past the new item, so a following next returns the
		// item that came after it.
		mList.addItem(mIndex++, pItem);
		mLastIndex = -1;
	}

}

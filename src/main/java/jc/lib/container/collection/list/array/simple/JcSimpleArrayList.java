/*
 * Stores items in a growable backing array in which only the first mItemCount slots count as
 * content, and doubles the array when an add finds it full. The nested iterator reads through
 * getItem and getItemCount on its parent, so it also sees items added during iteration. Clearing
 * only resets the count, and the array keeps its capacity.
 */
package jc.lib.container.collection.list.array.simple;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;

/** simple liste. hält alle elemente im array. stellt nur die grundfunktionalität zur verfügung.
 * dafür ist sie verdammt schnell! */

public class JcSimpleArrayList<T> implements Iterable<T> {

	/**
	 * Also an Enumeration, whose two methods just delegate to hasNext and next.
	 */
	public static class JcSimpleArrayListIterator<T> implements Iterator<T>, Enumeration<T> {
		private final JcSimpleArrayList<T> mParent;
		private int mNextIndex		= 0;
		JcSimpleArrayListIterator(JcSimpleArrayList<T> pJcSimpleArrayList){this.mParent=pJcSimpleArrayList;}
		@Override public boolean hasNext()			{if (this.mNextIndex < this.mParent.getItemCount()) return true; return false;}
		@Override public T next()					{return this.mParent.getItem(this.mNextIndex++);}
		@Override public boolean hasMoreElements()	{return hasNext();}
		@Override public T nextElement()			{return next();}
	}

	/**
	 * Backing array; its length is the capacity, which can be larger than mItemCount.
	 */
	protected T[] mItems;
	protected int mItemCount	= 0;

	public JcSimpleArrayList() {
		this(50);
	}

	public JcSimpleArrayList(int pInitialSize) {
		resize(pInitialSize);
	}

	@SuppressWarnings("unchecked")
	protected void resize(int pNewSize) {
		if (this.mItems == null)	// first allocation from the constructor
			this.mItems = (T[]) new Object[pNewSize];
		else
			this.mItems = Arrays.copyOf(this.mItems, pNewSize);
	}

	public void addItem(T pItem) {
		// Growth doubles the capacity: with the default 50, the 51st add copies into a 100-slot
		// array, and the 101st into 200.
		if (this.mItemCount >= this.mItems.length)
			resize(Math.max(1, this.mItems.length*2)); // an initial size of 0 must grow too
		this.mItems[this.mItemCount++]		= pItem;
	}

	public void removeAllItems() {
		this.mItemCount						= 0;
	}

	public T getItem(int pIndex) {
		return this.mItems[pIndex];
	}

	public int getItemCount() {
		return this.mItemCount;
	}

	@Override
	public JcSimpleArrayListIterator<T> iterator() {
		return new JcSimpleArrayListIterator<>(this);
	}

}

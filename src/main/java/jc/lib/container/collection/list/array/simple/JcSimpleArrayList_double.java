package jc.lib.container.collection.list.array.simple;

import java.util.Arrays;

public class JcSimpleArrayList_double {

	private double[] mItems;
	private int mItemCount		= 0;

	/**
	 * Starts with room for 50 values.
	 */
	public JcSimpleArrayList_double() {
		this(50);
	}

	public JcSimpleArrayList_double(int pInitialSize) {
		resize(pInitialSize);
	}

	private void resize(int pNewSize) {
		if (this.mItems == null)	// first allocation from the constructor
			this.mItems = new double[pNewSize];
		else
			this.mItems = Arrays.copyOf(this.mItems, pNewSize);
	}

	public void addItem(double pItem) {
		if (this.mItemCount >= this.mItems.length)
			resize(Math.max(1, this.mItems.length*2)); // an initial size of 0 must grow too
		this.mItems[this.mItemCount++]		= pItem;
	}

	public void removeAllItems() {
		this.mItemCount						= 0;
	}

	public double getItem(int pIndex) {
		return this.mItems[pIndex];
	}

	public int getItemCount() {
		return this.mItemCount;
	}

	/**
	 * An exactly full list hands out the backing array itself, so later writes through it reach
	 * the list. Otherwise it returns a trimmed copy: 30 items in 50 slots give a new length-30
	 * array.
	 */
	public double[] toArray() {
		if (getItemCount() == this.mItems.length) { // no porformance loss as long as that is the first thing being asked
			return this.mItems;
		} else {
			final double[] ret 		= new double[getItemCount()];
			System.arraycopy(this.mItems, 0, ret, 0, this.mItemCount);
			return ret;
		}
	}
}

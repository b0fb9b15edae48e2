/*
 * Collects items into fixed-size arrays ("buckets") chained in a JcSimpleLinkedList, so adding an
 * item never copies the ones already stored. addItem fills mCurrentBucket and opens a new bucket
 * when it is full, with mItemCount and mItemCountInCurrentBucket tracking the totals. toArray
 * flattens the buckets into one typed array, and every other conversion method goes through it.
 */
package jc.lib.container.collection.list.array;

import java.util.ArrayList;

import jc.lib.container.queue.simple.JcSimpleLinkedList;
import jc.lib.lang.variable.JcUArray;

public class JcFastArrayList<T> {

	/**
	 * Demo with block size 3: seven items make buckets of 3, 3 and 1, and toArray returns an array
	 * of length 7.
	 */
	public static void main(String... args) {
		final JcFastArrayList<String> l = new JcFastArrayList<>(3, String.class);
		l.addItem("1");
		l.addItem("2");
		l.addItem("3");
		l.addItem("4");
		l.addItem("5");
		l.addItem("6");
		l.addItem("7");
		l.printInnerStructure();
		final String[] all = l.toArray();
		System.out.println("All: " + all.length);
		for (int i = 0; i < all.length; i++) {
			final String s = all[i];
			System.out.println("\t" + i + "\t" + s);
		}
	}

	/**
	 * Prints every slot of every bucket, including the unused null slots at the end of the last
	 * bucket; the first number is the overall index, so with block size 3, bucket 2 slot 0 prints
	 * as #6.
	 */
	private void printInnerStructure() {
		System.out.println("---------------------------------------------------------------------");
		System.out.println("\tBlock Size:\t\t\t" + this.mBlockSize);
		System.out.println("\tClass:\t\t\t\t" + this.mClass);
		System.out.println("\tmItemCount:\t\t\t" + this.mItemCount);
		System.out.println("\tmItemCountInCurrentBucket:\t" + this.mItemCountInCurrentBucket);
		System.out.println("\tmCurrentBucket:\t\t\t" + this.mCurrentBucket);
		System.out.println("\tBuckets:\t\t\t" + this.mBuckets.getItemCount());
		int counter = 0;
		for (final T[] ts : this.mBuckets) {
			System.out.println("\t\tBucket #" + counter + ":");
			int innerCounter = 0;
			for (final T t : ts) {
				System.out.println("\t\t\t#" + (counter * this.mBlockSize + innerCounter) + "\t" + innerCounter + ":\t" + t);
				innerCounter++;
			}
			counter++;
		}
		System.out.println("---------------------------------------------------------------------");

	}

	/**
	 * Each entry is a bucket of exactly mBlockSize slots, added by addItem at the moment it is
	 * created.
	 */
	private final JcSimpleLinkedList<T[]> mBuckets = new JcSimpleLinkedList<>();
	private final int mBlockSize;
	/**
	 * Lets JcUArray.create build real T[] arrays, which plain generic code cannot do because of
	 * erasure.
	 */
	private final Class<T> mClass;
	private int mItemCount = 0;
	private int mItemCountInCurrentBucket = 0;
	private T[] mCurrentBucket = null;

	/**
	 * pBlockSize must be at least 1: with 0, each addItem creates an empty bucket and the write
	 * into it throws ArrayIndexOutOfBoundsException.
	 */
	public JcFastArrayList(int pBlockSize, Class<T> pClass) {
		this.mBlockSize = pBlockSize;
		this.mClass = pClass;

	}

	public void addItem(T pItem) {
		// A new bucket is opened on the first add and whenever the current one is full; with block
		// size 3, the 1st, 4th and 7th items each open one.
		if (this.mCurrentBucket == null || this.mCurrentBucket.length <= this.mItemCountInCurrentBucket) {
			this.mCurrentBucket = JcUArray.create(this.mClass, this.mBlockSize);
			this.mBuckets.addItem(this.mCurrentBucket);
			this.mItemCountInCurrentBucket = 0;
		}
		// The post-increment stores at the old count, so a fresh bucket is filled from slot 0.
		this.mCurrentBucket[this.mItemCountInCurrentBucket++] = pItem;
		this.mItemCount += 1;
	}

	public int getItemCount() {
		return this.mItemCount;
	}

	public T[] toArray() {
		// With no items there are no buckets, so the loop does nothing and an empty array is
		// returned.
		final T[] ret = JcUArray.create(this.mClass, this.mItemCount);
		int writeIndex = 0;
		for (final Object[] ts : this.mBuckets) {
			// only the current (last) bucket may be partially filled
			final int maxIndex = (ts == this.mCurrentBucket) ? this.mItemCountInCurrentBucket : this.mBlockSize;
			// With 7 items at block size 3, the copies are 3, 3 and 1 long, moving writeIndex to
			// 3, 6 and 7, which is exactly the length of ret.
			System.arraycopy(ts, 0, ret, writeIndex, maxIndex);
			writeIndex += maxIndex;
		}
		return ret;
	}

	public JcArrayList<T> toArrayListJC() {
		return new JcArrayList<>(false, toArray());
	}

	public JcArrayCollectionAdapter<T> toCollection() {
		return new JcArrayCollectionAdapter<>(toArray());
	}

	/**
	 * Goes through the collection adapter so that the ArrayList constructor can copy the flattened
	 * array.
	 */
	public ArrayList<T> toArrayList() {
		return new ArrayList<>(toCollection());
	}

}

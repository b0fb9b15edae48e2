/*
 * Keeps values in a binary heap keyed by a double priority. Each pair is wrapped in an Entry whose
 * comparison is flipped by the chosen EOrder, so removeFirst and getFirst give the smallest or the
 * largest priority; both return null on an empty queue.
 */
package jc.pictser.v4.util;

import java.util.PriorityQueue;

public class JcHeapQueue<V> {
	public enum EOrder {
		MIN_FIRST(-1), MAX_FIRST(1);
		final byte mSign;

		private EOrder(long pSign) { this.mSign = (byte) pSign; }
	}

	class Entry implements Comparable<Entry> {

		private final double mPriority;
		private final V mValue;

		public Entry(double pPriority, V pValue) {
			this.mPriority = pPriority;
			this.mValue = pValue;
		}


		public V getValue() { return this.mValue; }


		@Override
		public int compareTo(Entry pOther) {
			// With MAX_FIRST the sign is 1, so priority 3 compared with 7 returns 1 and 7 ends up
			// at the head; MIN_FIRST returns -1 and 3 leads. Equal or NaN priorities compare as 0.
			if (this.mPriority < pOther.mPriority) return JcHeapQueue.this.mOrder.mSign;
			if (this.mPriority > pOther.mPriority) return -JcHeapQueue.this.mOrder.mSign;
			return 0;
		}
	}

	private final PriorityQueue<Entry> mQueue;
	final EOrder mOrder;

	public JcHeapQueue(EOrder pOrder, int pSize) {
		this.mOrder = pOrder;
		this.mQueue = new PriorityQueue<>(pSize);
	}

	public JcHeapQueue(EOrder pOrder) {
		this.mOrder = pOrder;
		this.mQueue = new PriorityQueue<>();
	}

	public void clear() { this.mQueue.clear(); }

	public void insert(double priority, V value) {
		this.mQueue.add(new Entry(priority, value));
	}

	public V removeFirst() {
		final Entry entry = this.mQueue.poll();
		return entry == null ? null : entry.getValue();
	}

	public V getFirst() {
		final Entry peek = this.mQueue.peek();
		return peek == null ? null : peek.getValue();
	}

	public int size() {
		return this.mQueue.size();
	}
}

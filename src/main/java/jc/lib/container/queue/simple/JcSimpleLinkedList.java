/*
 * Keeps a singly linked chain with head and tail references and an item count, appending at the
 * tail and removing the first item a predicate matches. Head and tail are both null when the list
 * is empty, and they point to the same node when it holds one item. Iteration starts on a fresh
 * placeholder node ahead of the head; toString and the array projections read the chain in order.
 */
package jc.lib.container.queue.simple;

import java.io.Serializable;
import java.util.Objects;
import java.util.function.Predicate;

import jc.lib.container.collection.JcIArrayProjectable;
import jc.lib.container.iterable.JcUIterable;
import jc.lib.container.queue.JcLinkedListIterator;
import jc.lib.container.queue.JcLinkedListNode;

public class JcSimpleLinkedList<T> implements Serializable, Iterable<T>, JcIArrayProjectable<T> {
	private static final long serialVersionUID = -1930838729368459109L;

	protected JcLinkedListNode<T> mFirstNode = null;
	protected JcLinkedListNode<T> mLastNode = null;
	protected int mItemCount = 0;

	public boolean addItem(final T pItem) {
		final JcLinkedListNode<T> newNode = new JcLinkedListNode<>(pItem);

		// An empty list has no tail to link from, so the new node becomes both ends.
		if (this.mFirstNode == null) {
			this.mFirstNode = newNode;
			this.mLastNode = newNode;
		} else {
			this.mLastNode.next = newNode;
			this.mLastNode = newNode;
		}
		this.mItemCount++;
		return true;
	}

	/**
	 * Returns the removed item, or null when nothing matched. A removed null item also yields
	 * null, so callers cannot tell those two cases apart.
	 */
	public T removeItem(final Predicate<T> pPredicate) {
		if (this.mFirstNode == null) return null;

		if (pPredicate.test(this.mFirstNode.item)) { // handle first item
			final T ret = this.mFirstNode.item;
			if (mFirstNode == mLastNode) {
				mFirstNode = null;
				mLastNode = null;
				mItemCount = 0;
				return ret;
			}
			// Removing the head copies the second item into the head node and unlinks the second
			// node, so mFirstNode keeps its identity; for A,B,C, removing A leaves the head
			// holding B and linked to C.
			this.mFirstNode.item = this.mFirstNode.next.item;

			// If the unlinked second node was the tail, the head becomes the tail; for example,
			// removing A from A,B.
			if (this.mFirstNode.next == this.mLastNode) this.mLastNode = this.mFirstNode;

			this.mFirstNode.next = this.mFirstNode.next.next;
			this.mItemCount--;

			return ret;
		} else { // handle the rest
			for (JcLinkedListNode<T> prevNode = this.mFirstNode; prevNode.next != null; prevNode = prevNode.next) {
				final JcLinkedListNode<T> currentNode = prevNode.next;
				final boolean match = pPredicate.test(currentNode.item);
				if (match) {
					final T ret = currentNode.item;
					prevNode.next = currentNode.next;

					if (currentNode == this.mLastNode) this.mLastNode = prevNode;

					if (currentNode.next != null) currentNode.item = currentNode.next.item;
					this.mItemCount--;
					return ret;
				}
			}

		}
		return null;
	}

	public T removeItem(final T pItem) {
		return this.removeItem(p -> Objects.equals(p, pItem));
	}

	public T removeItem_id(final T pItem) {
		return this.removeItem(p -> p == pItem);
	}

	public int getItemCount() {
		return this.mItemCount;
	}

	@Override
	public JcLinkedListIterator<T> iterator() {
		// the iterator starts on a dummy node placed before the first node
		final JcLinkedListNode<T> prevNode = new JcLinkedListNode<>(null);
		prevNode.next = this.mFirstNode;
		return new JcLinkedListIterator<>(prevNode);
	}

	@Override
	public Object[] toArray() {
		return JcUIterable.toArray(this);
	}

	@Override
	public T[] toArray(final T... pSampleArray) {
		return JcUIterable.toArray(this, pSampleArray);
	}

	@Override
	public T[] toArray(final Class<T> pSampleClass) {
		return JcUIterable.toArray(this, pSampleClass);
	}

	@Override
	public String toString() {
		return this.toString(", ");
	}

	public String toString(final String pSeparator) {
		final StringBuilder sb = new StringBuilder();
		for (JcLinkedListNode<T> node = this.mFirstNode; node != null; node = node.next) {
			sb.append(node.item);
			if (node.next != null) {
				sb.append(pSeparator);
			}
		}
		return sb.toString();
	}

}

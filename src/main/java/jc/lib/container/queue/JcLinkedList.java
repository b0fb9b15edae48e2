/*
 * Extends the singly linked list with bulk adding, counting, membership tests and clearing, so it
 * can serve as a collection. Each constructor starts empty and then appends the given items in
 * their iteration order through addItem, which links each one at the tail. Membership checks walk
 * the inherited iterator. Clearing drops the head and tail links, so the nodes are no longer
 * reached from this list.
 */
package jc.lib.container.queue;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Objects;

import jc.lib.container.collection.JcICollection;
import jc.lib.container.collection.list.iterator.JcListIterator;
import jc.lib.container.queue.simple.JcSimpleLinkedList;

public class JcLinkedList<T> extends JcSimpleLinkedList<T> implements JcICollection<T> {
	private static final long serialVersionUID = 8601912095361715200L;

	public JcLinkedList() {
		super();
	}

	public JcLinkedList(final JcLinkedList<T> pOriginal) {
		this();
		this.addItems(pOriginal);
	}

	public JcLinkedList(final Iterable<T> pIterable) {
		this();
		this.addItems(pIterable);
	}

	@SafeVarargs
	public JcLinkedList(final T... pItems) {
		this();
		this.addItems(pItems);
	}

	/**
	 * Returns false for a null or empty array and leaves the list unchanged; otherwise it appends
	 * every element, nulls included, and returns true.
	 */
	public boolean addItems(final T... pItems) {
		if (pItems == null || pItems.length < 1)
			return false;
		for (final T t : pItems) {
			this.addItem(t);
		}
		return true;
	}

	/**
	 * This overload has no null guard. It returns true once at least one element has been
	 * appended.
	 */
	public boolean addItems(final Enumeration<? extends T> pItems) {
		boolean changed = false;
		while (pItems.hasMoreElements()) {
			this.addItem(pItems.nextElement());
			changed = true;
		}
		return changed;
	}

	public boolean addItems(final Iterable<? extends T> pItems) {
		if (pItems == null) return false;
		boolean changed = false;
		for (final T t : pItems) {
			this.addItem(t);
			changed = true;
		}
		return changed;
	}

	@Override
	public boolean addItem(final T pItem) {
		return super.addItem(pItem);
	}

	@Override
	public int getItemCount() {
		return this.mItemCount;
	}

	@Override
	public boolean isEmpty() {
		if (this.mItemCount < 1) return true;
		return false;
	}

	@Override
	public JcListIterator<T> getIterator() {
		return null;
	}

	@Override
	public void copyTo(final Collection<T> pCollection) {

	}

	/**
	 * Linear scan from head to tail. Objects.equals lets a null argument match a null item.
	 */
	public boolean containsItem(final Object pItem) {
		for (final T x : this) {
			if (Objects.equals(x, pItem)) return true;
		}
		return false;
	}

	public void removeAllItems() {
		this.mFirstNode = null;
		this.mLastNode = null;
		this.mItemCount = 0;
		super.mItemCount = 0;
	}

}

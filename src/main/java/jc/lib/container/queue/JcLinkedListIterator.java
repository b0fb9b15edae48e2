/*
 * Walks a chain of nodes forward, starting on a node placed before the first item to yield, so
 * each next() steps one link and returns that node's item.
 */
package jc.lib.container.queue;

import java.util.Iterator;

public class JcLinkedListIterator<T> implements Iterator<T> {
	private JcLinkedListNode<T> mLink;

	public JcLinkedListIterator(final JcLinkedListNode<T> pStartLink) {
		this.mLink = pStartLink;
	}
	public JcLinkedListIterator(final JcLinkedListIterator<T> pOther) {
		this.mLink = pOther.mLink;
	}

	@Override
	public boolean hasNext() {
		if (this.mLink.next != null) return true;
		return false;
	}

	@Override
	public T next() {
		this.mLink = this.mLink.next;
		return this.mLink.item;
	}

	@Override
	public void remove() {
		throw new IllegalAccessError("Not implemented!");
	}

}

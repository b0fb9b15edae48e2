/*
 * One link of a singly linked chain: the held item plus the following node, which is null at the
 * tail.
 */
package jc.lib.container.queue;

import java.io.Serializable;

public class JcLinkedListNode<T> implements Serializable {
	private static final long serialVersionUID = 7620866139885267455L;
	public T item;
	public JcLinkedListNode<T> next = null;

	public JcLinkedListNode(final T pItem) {
		this.item = pItem;
	}

}

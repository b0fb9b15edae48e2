package jc.lib.collection.queue;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;

/**
 * Output Queue of a #JcMultiplicatingOutputQueue
 * */
public class JcOutputQueue <
	TItem,
	TQueue extends Queue<TItem>
	>
implements Queue<TItem>, AutoCloseable{

	private final JcMultiplicatingOutputQueue<TItem, TQueue> mParent;
	private final TQueue mBackingList;
	/**
	 * Package-private; output queues are created only through getNewOutputQueue().
	 */
	JcOutputQueue(JcMultiplicatingOutputQueue<TItem, TQueue> pParent, TQueue pBackingList){ mParent = pParent; mBackingList = pBackingList; }
	/**
	 * Unregisters from the parent. Items already in the backing list stay readable.
	 */
	@Override public void close() throws Exception {
		if(mParent != null)
			mParent.removeOutputQueue(this);
	}
	/**
	 * The parent writes into this returned queue directly. Anything added to it here is seen only
	 * by this consumer.
	 */
	public TQueue getBackingList() { return mBackingList; }

	/**
	 * Package-private input path used by the parent, since the public input methods throw.
	 */
	boolean addAllItems(Collection<? extends TItem> pItems) { return mBackingList.addAll(pItems); }
	boolean retainAllItems(Collection<?> pItems) { return mBackingList.retainAll(pItems); }
	void clearItems() { mBackingList.clear(); }
	boolean addItem(TItem pItem) { return mBackingList.add(pItem); }
	boolean offerItem(TItem pItem) { return mBackingList.offer(pItem); }
	int sizeItems() { return mBackingList.size(); }


	/** Input is not supported in the output queue. Use the parent multi-queue instead. */@Deprecated @Override public boolean addAll(Collection<? extends TItem> pItems) {throw new JcOutputNotSupportedException();}
	/** Input is not supported in the output queue. Use the parent multi-queue instead. */@Deprecated @Override public boolean retainAll(Collection<?> pItems) {throw new JcOutputNotSupportedException();}
	/** Input is not supported in the output queue. Use the parent multi-queue instead. */@Deprecated @Override public void clear() {throw new JcOutputNotSupportedException();}
	/** Input is not supported in the output queue. Use the parent multi-queue instead. */@Deprecated @Override public boolean add(TItem pItem) {throw new JcOutputNotSupportedException();}
	/** Input is not supported in the output queue. Use the parent multi-queue instead. */@Deprecated @Override public boolean offer(TItem pItem) {throw new JcOutputNotSupportedException();}
	/** Not supported in the output queue. Use the parent multi-queue instead. */@Deprecated @Override public int size() {throw new JcOutputNotSupportedException();}

	/**
	 * Reads and removals act only on this consumer's own backing list. Other output queues keep
	 * their copies.
	 */
	@Override public boolean isEmpty() {return mBackingList.isEmpty();}
	@Override public boolean contains(Object pO) {return mBackingList.contains(pO);}
	@Override public Iterator<TItem> iterator() {return mBackingList.iterator();}
	@Override public Object[] toArray() {return mBackingList.toArray();}
	@Override public <U> U[] toArray(U[] pA) {return mBackingList.toArray(pA);}
	@Override public boolean remove(Object pO) {return mBackingList.remove(pO);}
	@Override public boolean containsAll(Collection<?> pC) {return mBackingList.containsAll(pC);}
	@Override public boolean removeAll(Collection<?> pC) {return mBackingList.removeAll(pC);}
	@Override public TItem remove() {return mBackingList.remove();}
	@Override public TItem poll() {return mBackingList.poll();}
	@Override public TItem element() {return mBackingList.element();}
	@Override public TItem peek() {return mBackingList.peek();}
}

package jc.lib.collection.queue;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Queue which can deliver the same message into multiple output queues ie to implement a pub-sub mechanism.
 * */
public class JcMultiplicatingOutputQueue <
	TItem,
	TQueue extends Queue<TItem>
	>
implements Queue<TItem> {

	/**
	 * A ConcurrentLinkedQueue lets output queues be added or closed while another thread is
	 * iterating over them in handleAllLists, without a ConcurrentModificationException.
	 */
	private final ConcurrentLinkedQueue<JcOutputQueue<TItem, TQueue>> mOutputQueues = new ConcurrentLinkedQueue<>();

	/**
	 * Optional queue to back this general input queue. All messages it holds are copied into each newly created output queue.
	 * */
	private final Queue<TItem> mBackingQueue;

	/**
	 * The default generator makes a LinkedList and casts it to TQueue. If TQueue is any other
	 * type, call setOutputQueueGenerator before getNewOutputQueue, or callers that rely on TQueue
	 * get a ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private Supplier<TQueue> mOutputqueueGeneratorLambda = () -> {
		final LinkedList<TItem> ret = new LinkedList<>();
		return (TQueue) ret;
	};
	public JcMultiplicatingOutputQueue(Queue<TItem> pBackingQueue) {
		mBackingQueue = pBackingQueue;
	}
	public JcMultiplicatingOutputQueue() {
		this(null);
	}
	/**
	 * Controls how the output queues themselves create a queue to back their content.
	 * */
	public void setOutputQueueGenerator(Supplier<TQueue> pOutputqueueGeneratorLambda) { mOutputqueueGeneratorLambda = pOutputqueueGeneratorLambda ;}
	/**
	 * The new output queue gets a copy of everything in the backing queue before it is registered.
	 * Without a backing queue it only receives items added after registration.
	 */
	public JcOutputQueue<TItem, TQueue> getNewOutputQueue(){
		final TQueue outputBackingList = mOutputqueueGeneratorLambda.get();
		final JcOutputQueue<TItem, TQueue> newOutput = new JcOutputQueue<>(this, outputBackingList);
		if(mBackingQueue != null)
			newOutput.addAllItems(mBackingQueue);
		mOutputQueues.add(newOutput);
		return newOutput;
	}

	/**
	 * Called by JcOutputQueue.close(). After this call the queue gets no further items, but it
	 * keeps the items it already holds.
	 */
	void removeOutputQueue(JcOutputQueue<TItem, TQueue> pOutputQueue) {
		mOutputQueues.remove(pOutputQueue);
	}
	/**
	 * Returns true if any output list changed and false only when no output list changed. The result for the backing queue is ignored.
	 * */
	private boolean handleAllLists(Predicate<Queue<TItem>> pLambda) {
		// A null predicate changes nothing and reports false.
		if(pLambda==null) return false;
		boolean changed = false;
		// The backing queue is written first, so it holds every message for output queues created
		// later.
		if(mBackingQueue!=null)
			pLambda.test(mBackingQueue);
		for(final JcOutputQueue<TItem, TQueue> oq : mOutputQueues)
			changed |= pLambda.test(oq.getBackingList());
		return changed;
	}

	@Override public boolean addAll(Collection<? extends TItem> pItems) {
		return handleAllLists(i -> i.addAll(pItems));
	}
	@Override public boolean retainAll(Collection<?> pItems) {
		return handleAllLists(i -> i.retainAll(pItems));
	}
	@Override public void clear() {
		// Returns true only to fit the Predicate signature. clear() discards the result.
		handleAllLists(i -> {i.clear();return true;});
	}
	@Override public boolean add(TItem pItem) {
		// With no output queues this returns false even when the backing queue took the item.
		return handleAllLists(i -> i.add(pItem));
	}
	@Override public boolean offer(TItem pItem) {
		return handleAllLists(i -> i.offer(pItem));
	}
	/** Length of the backing list if one is available, otherwise the max length of all output backing lists. */
	@Override public int size() {
		if(mBackingQueue!=null)
			return mBackingQueue.size();
		// With no backing queue and no output queues this is 0. Output queues are read through
		// sizeItems() because their size() throws.
		int max = 0;
		for(JcOutputQueue<TItem, TQueue> oq : mOutputQueues)
			max = Math.max(max, oq.sizeItems());
		return max;
	}

	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public boolean isEmpty() {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public boolean contains(Object pO) {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public Iterator<TItem> iterator() {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public Object[] toArray() {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public <V> V[] toArray(V[] pA) {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public boolean remove(Object pO) {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public boolean containsAll(Collection<?> pC) {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public boolean removeAll(Collection<?> pC) {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public TItem remove() {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public TItem poll() {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public TItem element() {throw new JcOutputNotSupportedException();}
	/** Output is not supported in the multi-queue. Use #getNewOutputQueue() instead. */@Deprecated @Override public TItem peek() {throw new JcOutputNotSupportedException();}
}

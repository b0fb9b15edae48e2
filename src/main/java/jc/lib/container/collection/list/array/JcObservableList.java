/*
 * Wraps a JcIList and reports the changes made through this wrapper. Read and configuration
 * methods forward straight to the inner list. Each modifying method forwards its call, and if the
 * inner call reports a change (true, or a non-null item), it notifies the registered
 * JcICollectionListener objects and then the public JcEvent fields. Additions and removals fire
 * their own event plus EVENT_ITEMS_CHANGED, while other changes fire only EVENT_ITEMS_CHANGED.
 * Changes made directly to a shared inner list bypass this class and raise no notification.
 */
package jc.lib.container.collection.list.array;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.function.Predicate;

import jc.lib.collection.tuples.JcPair;
import jc.lib.container.collection.JcEListItemChange;
import jc.lib.container.collection.JcICollectionListener;
import jc.lib.container.collection.JcIObservable;
import jc.lib.container.collection.identity.identifiers.JcIIdentifier;
import jc.lib.container.collection.identity.identifiers.JcITemporaryIdentifier;
import jc.lib.container.collection.list.JcIImmutableList;
import jc.lib.container.collection.list.JcIList;
import jc.lib.container.collection.list.array.enums.JcEArrayListRemovalMode;
import jc.lib.container.collection.list.iterator.JcListIterator;
import jc.lib.lang.lambdas.JcULambda;
import jc.lib.lang.string.JcUStringBuilder;
import jc.lib.lang.thread.event.JcEvent;

public class JcObservableList<T> implements JcIObservable<T>, JcIList<T> {

	/**
	 * Fires last on every notified change, after the listeners and after any add or remove event.
	 */
	public final JcEvent<JcObservableList<T>> EVENT_ITEMS_CHANGED = new JcEvent<>();
	/**
	 * The pair holds this list and the added item, which is null for indexed and bulk additions.
	 */
	public final JcEvent<JcPair<JcObservableList<T>, T>> EVENT_ITEM_ADDED = new JcEvent<>();
	/**
	 * The pair holds this list and the removed item, which is null for bulk removals, clearing and
	 * retaining.
	 */
	public final JcEvent<JcPair<JcObservableList<T>, T>> EVENT_ITEM_REMOVED = new JcEvent<>();

	/**
	 * Called in registration order before the events fire; the same listener added twice is called
	 * twice.
	 */
	private final ArrayList<JcICollectionListener<T>> mListeners = new ArrayList<>();
	private final JcIList<T> mList;

	public JcObservableList() {
		this.mList = new JcArrayList<>();
	}


	public JcObservableList(Collection<T> pItems) {
		this.mList = new JcArrayList<>(pItems);
	}


	public JcObservableList(int pInitialSize) {
		this.mList = new JcArrayList<>(pInitialSize);
	}


	public JcObservableList(Iterable<T> pItems) {
		this.mList = new JcArrayList<>(pItems);
	}

	/**
	 * Stores the given list itself, not a copy, so later direct changes to pOriginal show up here
	 * but raise no notification.
	 */
	public JcObservableList(JcIList<T> pOriginal) {
		this.mList = pOriginal;
	}


	public JcObservableList(JcObservableList<T> pOriginal, boolean pCopyListeners) {
		// The items are copied into a new JcArrayList, so the two lists change independently.
		// pCopyListeners shares the same listener objects, but the JcEvent fields are new objects,
		// so subscriptions to pOriginal's events are not carried over.
		this.mList = new JcArrayList<>(pOriginal);
		if(pCopyListeners) {
			this.mListeners.addAll(pOriginal.mListeners);
		}
	}


	@SafeVarargs
	public JcObservableList(T... pArray) {
		this.mList = new JcArrayList<>(pArray);
	}


	/**
	 * Order is listeners, then EVENT_ITEM_ADDED, then EVENT_ITEMS_CHANGED; nothing here catches
	 * exceptions, so a listener that throws stops the notifications after it.
	 */
	private void notify_added(T pItem) {
		for (final JcICollectionListener<T> l : this.mListeners) {
			l.iJcCollection_changed(this, pItem, JcEListItemChange.ADDED);
		}
		this.EVENT_ITEM_ADDED.trigger(new JcPair<>(this, pItem));
		this.EVENT_ITEMS_CHANGED.trigger(this);
	}

	/**
	 * There is no item-level event for changes, so only EVENT_ITEMS_CHANGED follows the listeners.
	 */
	private void notify_changed(T pItem) {
		for (final JcICollectionListener<T> l : this.mListeners) {
			l.iJcCollection_changed(this, pItem, JcEListItemChange.CHANGED);
		}
		this.EVENT_ITEMS_CHANGED.trigger(this);
	}

	private void notify_removed(T pItem) {
		for (final JcICollectionListener<T> l : this.mListeners) {
			l.iJcCollection_changed(this, pItem, JcEListItemChange.REMOVED);
		}
		this.EVENT_ITEM_REMOVED.trigger(new JcPair<>(this, pItem));
		this.EVENT_ITEMS_CHANGED.trigger(this);
	}

	/**
	 * The boolean overloads notify only when the inner call returned true, and they pass a null
	 * item to listeners and events.
	 */
	private boolean checkChanged(boolean pValue) {
		if (pValue) {
			notify_changed(null);
		}
		return pValue;
	}
	/**
	 * Used by bulk and indexed adds; only addItem(T) and addItemUnique pass the real item to the
	 * two-argument form.
	 */
	private boolean checkAdded(boolean pValue) {
		return checkAdded(pValue, null);
	}
	private boolean checkAdded(boolean pValue, T pItem) {
		if (pValue) {
			notify_added(pItem);
		}
		return pValue;
	}
	private boolean checkRemoved(boolean pValue) {
		if (pValue) {
			notify_removed(null);
		}
		return pValue;
	}
	/**
	 * The T overloads notify only for a non-null result, so whenever the inner call returns null,
	 * nothing is notified.
	 */
	private T checkChanged(T pValue) {
		if (pValue != null) {
			notify_changed(pValue);
		}
		return pValue;
	}
	private T checkRemoved(T pValue) {
		if (pValue != null) {
			notify_removed(pValue);
		}
		return pValue;
	}

	// --------------------------------------------- Below: forwarding accessibility ---------------------------------------------

	@Override
	public Object[] toArray() {
		// Methods from here to the modification section act on the inner list directly and trigger
		// no notification, including setters such as setRemovalMode and the identifier setters.
		return this.mList.toArray();
	}
	@Override
	public T[] toArray(Class<T> pSampleClass) {
		return this.mList.toArray(pSampleClass);
	}
	@Override
	public T[] toArray(T... pSampleArray) {
		return this.mList.toArray(pSampleArray);
	}
	@Override
	public void setRemovalMode(JcEArrayListRemovalMode pRemovalMode) {
		this.mList.setRemovalMode(pRemovalMode);
	}
	@Override
	public JcEArrayListRemovalMode getRemovalMode() {
		return this.mList.getRemovalMode();
	}
	@Override
	public void setIdentifier(JcIIdentifier pIdentifier) {
		this.mList.setIdentifier(pIdentifier);
	}

	@Override
	public JcIIdentifier getIdentifier() {
		return this.mList.getIdentifier();
	}

	@Override
	public void setTemporaryIdentifier(JcITemporaryIdentifier<T> pIdentifier) {
		this.mList.setTemporaryIdentifier(pIdentifier);
	}



	@Override
	public void addListener(JcICollectionListener<T> pListener) {
		// Listeners live only on this wrapper; the inner list has no reference to them.
		this.mListeners.add(pListener);
	}

	@Override
	public void removeListener(JcICollectionListener<T> pListener) {
		// ArrayList.remove drops only the first equal registration, so a listener added twice
		// stays registered once.
		this.mListeners.remove(pListener);
	}

	@Override
	public String toString() {
		// Iterates this wrapper, which hands out the inner list's iterator.
		return JcUStringBuilder.buildFromIterable(", ", this);
	}


	@Override
	public void copyTo(Collection<T> pCollection) {
		this.mList.copyTo(pCollection);
	}


	@Override
	public JcListIterator<T> getIterator() {
		return this.mList.getIterator();
	}


	@Override
	public Iterator<T> iterator() {
		// The iterator belongs to the inner list, so if it supports removal, removing through it
		// raises no notification.
		return this.mList.iterator();
	}


	@Override
	public int getFirstIndexOf(JcIIdentifier pIdentifier, Object pItem) {
		return this.mList.getFirstIndexOf(pIdentifier, pItem);
	}


	@Override
	public int getLastIndexOf(JcIIdentifier pIdentifier, Object pItem) {
		return this.mList.getLastIndexOf(pIdentifier, pItem);
	}


	@Override
	public int[] getIndicesOf(JcIIdentifier pIdentifier, Object pItem) {
		return this.mList.getIndicesOf(pIdentifier, pItem);
	}


	@Override
	public boolean containsItem(Predicate<T> pPredicate) {
		return this.mList.containsItem(pPredicate);
	}


	@Override
	public boolean containsItem(JcIIdentifier pIdentifier, Object pItem) {
		return this.mList.containsItem(pIdentifier, pItem);
	}



	@Override
	public boolean containsItems_all(JcIIdentifier pIdentifier, Object... pItems) {
		return this.mList.containsItems_all(pIdentifier, pItems);
	}

	@Override

	public boolean containsItems_all(JcIIdentifier pIdentifier, Iterable<?> pItems) {
		return this.mList.containsItems_all(pIdentifier, pItems);
	}


	@Override
	public boolean containsItems_one(JcIIdentifier pIdentifier, Object... pItems) {
		return this.mList.containsItems_one(pIdentifier, pItems);
	}


	@Override
	public boolean containsItems_one(JcIIdentifier pIdentifier, Iterable<?> pItems) {
		return this.mList.containsItems_one(pIdentifier, pItems);
	}


	@Override
	public T getItem(int pIndex) {
		return this.mList.getItem(pIndex);
	}


	@Override
	public JcIImmutableList<T> getItems(int pMinIndex, int pMaxIndex) {
		return this.mList.getItems(pMinIndex, pMaxIndex);
	}



	@Override
	public T getItem(JcULambda.JcIndexedPredicate<T> pPredicate) {
		return this.mList.getItem(pPredicate);
	}


	@Override
	public T getItem(JcIIdentifier pIdentifier, T pItem) {
		return this.mList.getItem(pIdentifier, pItem);
	}


	@Override
	public int getItemCount() {
		return this.mList.getItemCount();
	}


	@Override
	public boolean isEmpty() {
		return this.mList.isEmpty();
	}




	// --------------------------------------------- Below: Modification ---------------------------------------------

	@Override
	public boolean addItem(T pItem) {
		// The added item reaches listeners and EVENT_ITEM_ADDED only here and in addItemUnique.
		return checkAdded(this.mList.addItem(pItem), pItem);
	}


	@Override
	public boolean addItem(int pIndex, T pItem) {
		// Reported like addItem, but with a null item even though only one item was inserted.
		return checkAdded(this.mList.addItem(pIndex, pItem));
	}


	@Override
	public boolean addItemReplace(JcIIdentifier pIdentifier, T pItem) {
		// Reported as an addition with a null item whenever the inner call returns true.
		return checkAdded(this.mList.addItemReplace(pIdentifier, pItem));
	}


	@Override
	public boolean addItems(T... pItems) {
		return checkAdded(this.mList.addItems(pItems));
	}


	@Override
	public boolean addItems(Collection<? extends T> pItems) {
		return checkAdded(this.mList.addItems(pItems));
	}


	@Override
	public boolean addItems(Enumeration<? extends T> pItems) {
		return checkAdded(this.mList.addItems(pItems));
	}


	@Override
	public boolean addItems(Iterable<? extends T> pItems) {
		return checkAdded(this.mList.addItems(pItems));
	}


	@Override
	public boolean addItems(int pIndex, T... pItems) {
		return checkAdded(this.mList.addItems(pIndex, pItems));
	}


	@Override
	public boolean addItems(int pIndex, Collection<? extends T> pItems) {
		return checkAdded(this.mList.addItems(pIndex, pItems));
	}


	@Override
	public boolean addItemUnique(JcIIdentifier pIdentifier, T pItem) {
		// pItem is reported only if the inner call returns true.
		return checkAdded(this.mList.addItemUnique(pIdentifier, pItem), pItem);
	}


	@Override
	public boolean addItemsUnique(JcIIdentifier pIdentifier, T... pItems) {
		return checkAdded(this.mList.addItemsUnique(pIdentifier, pItems));
	}


	@Override
	public boolean addItemsUnique(JcIIdentifier pIdentifier, Collection<? extends T> pCollection) {
		return checkAdded(this.mList.addItemsUnique(pIdentifier, pCollection));
	}


	@Override
	public boolean addItemsUnique(JcIIdentifier pIdentifier, Enumeration<? extends T> pEnumeration) {
		return checkAdded(this.mList.addItemsUnique(pIdentifier, pEnumeration));
	}


	@Override
	public boolean addItemsUnique(JcIIdentifier pIdentifier, Iterable<? extends T> pIterable) {
		return checkAdded(this.mList.addItemsUnique(pIdentifier, pIterable));
	}


	@Override
	public boolean setItems(T... pItems) {
		// Replacing the contents is reported as one change, not as removals and additions, so
		// EVENT_ITEM_ADDED and EVENT_ITEM_REMOVED do not fire.
		return checkChanged(this.mList.setItems(pItems));
	}


	@Override
	public boolean setItems(Collection<? extends T> pItems) {
		return checkChanged(this.mList.setItems(pItems));
	}


	@Override
	public boolean setItems(Enumeration<? extends T> pItems) {
		return checkChanged(this.mList.setItems(pItems));
	}



	@Override
	public boolean setItems(Iterable<? extends T> pItems) {
		return checkChanged(this.mList.setItems(pItems));
	}


	@Override
	public T setItem(T pItem, int pIndex) {
		// Resolves to the T overload of checkChanged, so listeners receive whatever setItem
		// returns, and nothing fires when that is null.
		return checkChanged(this.mList.setItem(pItem, pIndex));
	}


	@Override
	public T removeItem(int pIndex) {
		// The returned item is reported as the removed one; a null return raises nothing.
		return checkRemoved(this.mList.removeItem(pIndex));
	}


	@Override
	public T removeItem(JcIIdentifier pIdentifier, T pItem, int pStopAfterRemovals) {
		return checkRemoved(this.mList.removeItem(pIdentifier, pItem, pStopAfterRemovals));
	}


	@Override
	public boolean removeItems(JcIIdentifier pIdentifier, T... pItems) {
		// A bulk removal raises a single REMOVED notification with a null item, however many items
		// went.
		return checkRemoved(this.mList.removeItems(pIdentifier, pItems));
	}


	@Override
	public boolean removeItems(JcIIdentifier pIdentifier, Collection<? extends T> pItems) {
		return checkRemoved(this.mList.removeItems(pIdentifier, pItems));
	}


	@Override
	public boolean removeItems(JcIIdentifier pIdentifier, Enumeration<? extends T> pItems) {
		return checkRemoved(this.mList.removeItems(pIdentifier, pItems));
	}


	@Override
	public boolean removeItems(JcIIdentifier pIdentifier, Iterable<? extends T> pItems) {
		return checkRemoved(this.mList.removeItems(pIdentifier, pItems));
	}


	@Override
	public boolean removeAllItems() {
		// Clearing raises one REMOVED notification with a null item if the inner call returns
		// true.
		return checkRemoved(this.mList.removeAllItems());
	}


	@Override
	public boolean retainItems(JcIIdentifier pIdentifier, T... pItems) {
		// Retaining goes through checkRemoved, so it shows up as a single removal with a null
		// item.
		return checkRemoved(this.mList.retainItems(pIdentifier, pItems));
	}


	@Override
	public boolean retainItems(JcIIdentifier pIdentifier, Collection<? extends T> pCollection) {
		return checkRemoved(this.mList.retainItems(pIdentifier, pCollection));
	}


	@Override
	public boolean retainItems(JcIIdentifier pIdentifier, Enumeration<? extends T> pEnumeration) {
		return checkRemoved(this.mList.retainItems(pIdentifier, pEnumeration));
	}


	@Override
	public boolean retainItems(JcIIdentifier pIdentifier, Iterable<? extends T> pIterable) {
		return checkRemoved(this.mList.retainItems(pIdentifier, pIterable));
	}

	@Override
	public JcObservableList<T> clone() {
		// Builds a new wrapper over a copied JcArrayList and shares the same listener objects; the
		// public events are new and empty of this list's subscriptions.
		return new JcObservableList<>(this, true);
	}

	public JcArrayList<T> cloneData(){
		// Copies only the items, into a plain JcArrayList with no listeners or events.
		return new JcArrayList<>(this.mList);
	}
}

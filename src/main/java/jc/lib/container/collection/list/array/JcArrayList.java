/*
 * Wraps a java.util.ArrayList and adds lookup, adding, removing and retaining that compare items
 * through a pluggable identifier rather than always through equals. Every identifier-based lookup
 * calls the identifier's test with the stored item first and the searched object second, either
 * through getFirstIndexOf or through a scan of its own. Single and identifier-based removals go
 * through removeItem(int), so the mode set by setRemovalMode decides for all of them whether order
 * is kept or the last item fills the gap. The unique-add, remove and retain variants for arrays,
 * collections and enumerations convert their input and delegate to the Iterable overload.
 */
package jc.lib.container.collection.list.array;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import jc.lib.container.collection.identity.identifiers.JcIIdentifier;
import jc.lib.container.collection.identity.identifiers.JcITemporaryIdentifier;
import jc.lib.container.collection.list.JcIImmutableList;
import jc.lib.container.collection.list.JcIList;
import jc.lib.container.collection.list.array.enums.JcEArrayListRemovalMode;
import jc.lib.lang.lambdas.JcULambda;
import jc.lib.lang.variable.JcUArray;

/**
 * Array list backed by java.util.ArrayList. Items are compared by the identifier (default EQUALITY).
 */
public class JcArrayList<T> implements JcIList<T>, Serializable {
	private static final long serialVersionUID = 2867461502945117393L;

	private final ArrayList<T> mList;
	private transient JcIIdentifier mIdentifier; // lambdas do not serialize; null means EQUALITY
	/**
	 * Read by removeItem(int) on every removal; it starts as KEEP_ORDER, so order is kept unless
	 * the mode is switched.
	 */
	private JcEArrayListRemovalMode mRemovalMode = JcEArrayListRemovalMode.KEEP_ORDER;

	public JcArrayList() {
		mList = new ArrayList<>();
	}

	public JcArrayList(final int pInitialSize) {
		mList = new ArrayList<>(pInitialSize);
	}

	public JcArrayList(final Collection<? extends T> pItems) {
		this();
		// A null collection leaves the list empty, because addItems returns false on null.
		addItems(pItems);
	}

	public JcArrayList(final Iterable<? extends T> pItems) {
		this();
		addItems(pItems);
	}

	@SafeVarargs
	public JcArrayList(final T... pItems) {
		this();
		addItems(pItems);
	}

	/**
	 * The array is always copied, pCopyArray makes no difference here
	 */
	public JcArrayList(final boolean pCopyArray, final T[] pItems) {
		this(pItems);
	}

	@Override
	public String toString() {
		return mList.toString();
	}

	// --------------------------------------------- collection ---------------------------------------------

	@Override
	public Object[] toArray() {
		return mList.toArray();
	}
	@Override
	public T[] toArray(final Class<T> pSampleClass) {
		// The array is sized to the current item count, so ArrayList.toArray fills it instead of
		// allocating another.
		return mList.toArray(JcUArray.create(pSampleClass, mList.size()));
	}
	@Override
	public T[] toArray(final T... pSampleArray) {
		// Uses the same sizing as above, with the new array built from the sample array by
		// JcUArray.create.
		return mList.toArray(JcUArray.create(mList.size(), pSampleArray));
	}
	@Override
	public int getItemCount() {
		return mList.size();
	}
	@Override
	public boolean isEmpty() {
		return mList.isEmpty();
	}
	@Override
	public Iterator<T> iterator() {
		return getIterator();
	}
	@Override
	public void copyTo(final Collection<T> pCollection) {
		// Appends all items in list order; pCollection's own rules decide about duplicates, so a
		// Set, for example, keeps one copy.
		pCollection.addAll(mList);
	}

	@Override
	public void setRemovalMode(final JcEArrayListRemovalMode pRemovalMode) {
		mRemovalMode = pRemovalMode;
	}
	@Override
	public JcEArrayListRemovalMode getRemovalMode() {
		return mRemovalMode;
	}
	@Override
	public void setIdentifier(final JcIIdentifier pIdentifier) {
		mIdentifier = pIdentifier;
	}
	@Override
	public JcIIdentifier getIdentifier() {
		// Because the field is transient, it is null after deserialization, so a deserialized list
		// compares by EQUALITY.
		return mIdentifier == null ? JcIIdentifier.EQUALITY : mIdentifier;
	}
	@Override
	public void setTemporaryIdentifier(final JcITemporaryIdentifier<T> pIdentifier) {
		// The identifier is given this list as its holder before it becomes the active identifier.
		pIdentifier.setIdentifiableHolder(this);
		setIdentifier(pIdentifier);
	}

	// --------------------------------------------- reading ---------------------------------------------

	@Override
	public int getFirstIndexOf(final JcIIdentifier pIdentifier, final Object pItem) {
		// Linear scan from the front, with -1 returned when nothing matches.
		for (int i = 0; i < mList.size(); i++) {
			if (pIdentifier.test(mList.get(i), pItem)) return i;
		}
		return -1;
	}
	@Override
	public int getLastIndexOf(final JcIIdentifier pIdentifier, final Object pItem) {
		// Scans backwards, so the highest matching index is found first.
		for (int i = mList.size() - 1; i >= 0; i--) {
			if (pIdentifier.test(mList.get(i), pItem)) return i;
		}
		return -1;
	}
	@Override
	public int[] getIndicesOf(final JcIIdentifier pIdentifier, final Object pItem) {
		// Indices come out in ascending order; an empty array means no match.
		return IntStream.range(0, mList.size()).filter(i -> pIdentifier.test(mList.get(i), pItem)).toArray();
	}
	@Override
	public boolean containsItem(final Predicate<T> pPredicate) {
		return mList.stream().anyMatch(pPredicate);
	}
	@Override
	public boolean containsItem(final JcIIdentifier pIdentifier, final Object pItem) {
		return getFirstIndexOf(pIdentifier, pItem) >= 0;
	}
	@Override
	public boolean containsItems_all(final JcIIdentifier pIdentifier, final Object... pItems) {
		return containsItems_all(pIdentifier, Arrays.asList(pItems));
	}
	@Override
	public boolean containsItems_all(final JcIIdentifier pIdentifier, final Iterable<?> pItems) {
		// An empty pItems returns true because nothing is missing; each item costs a full scan, so
		// n items against m entries take up to n*m tests.
		for (final Object o : pItems) {
			if (!containsItem(pIdentifier, o)) return false;
		}
		return true;
	}
	@Override
	public boolean containsItems_one(final JcIIdentifier pIdentifier, final Object... pItems) {
		return containsItems_one(pIdentifier, Arrays.asList(pItems));
	}
	@Override
	public boolean containsItems_one(final JcIIdentifier pIdentifier, final Iterable<?> pItems) {
		// An empty pItems returns false.
		for (final Object o : pItems) {
			if (containsItem(pIdentifier, o)) return true;
		}
		return false;
	}
	@Override
	public T getItem(final int pIndex) {
		return mList.get(pIndex);
	}
	@Override
	public JcIImmutableList<T> getItems(final int pStartIndex, final int pEndIndex) {
		// Copies the range [pStartIndex, pEndIndex) into a new list, so later edits on either list
		// do not touch the other; the copy starts with the default identifier and KEEP_ORDER.
		return new JcArrayList<>(mList.subList(pStartIndex, pEndIndex));
	}
	@Override
	public T getItem(final JcULambda.JcIndexedPredicate<T> pPredicate) {
		// The predicate gets each item with its index; a stored null that matches also yields
		// null, so null can mean either a match or no match.
		for (int i = 0; i < mList.size(); i++) {
			if (pPredicate.run(mList.get(i), i)) return mList.get(i);
		}
		return null;
	}
	@Override
	public T getItem(final JcIIdentifier pIdentifier, final T pItem) {
		final int index = getFirstIndexOf(pIdentifier, pItem);
		// null is returned both when nothing matches and when the matched stored item is null.
		return index < 0 ? null : mList.get(index);
	}

	// --------------------------------------------- adding ---------------------------------------------

	@Override
	public boolean addItem(final T pItem) {
		return mList.add(pItem);
	}
	@Override
	public boolean addItem(final int pIndex, final T pItem) {
		mList.add(pIndex, pItem);
		return true;
	}
	@Override
	public boolean addItemReplace(final JcIIdentifier pIdentifier, final T pItem) {
		// Replaces the first match in place and keeps its position; the item is appended only when
		// nothing matches, so the result is true either way.
		final int index = getFirstIndexOf(pIdentifier, pItem);
		if (index < 0) return mList.add(pItem);
		mList.set(index, pItem);
		return true;
	}
	@Override
	public boolean addItems(final T... pItems) {
		// Returns false for null and for an empty array, since Collections.addAll then reports no
		// change.
		return pItems != null && Collections.addAll(mList, pItems);
	}
	@Override
	public boolean addItems(final Collection<? extends T> pCollection) {
		return pCollection != null && mList.addAll(pCollection);
	}
	@Override
	public boolean addItems(final Enumeration<? extends T> pEnumeration) {
		// Collections.list drains the enumeration into a temporary list before the items are
		// appended.
		return pEnumeration != null && mList.addAll(Collections.list(pEnumeration));
	}
	@Override
	public boolean addItems(final Iterable<? extends T> pIterable) {
		if (pIterable == null) return false;
		// Compares the size before and after, so the result is true exactly when at least one
		// item, null included, was appended.
		final int oldCount = mList.size();
		for (final T t : pIterable) {
			mList.add(t);
		}
		return mList.size() != oldCount;
	}
	@Override
	public boolean addItems(final int pIndex, final T... pItems) {
		return mList.addAll(pIndex, Arrays.asList(pItems));
	}
	@Override
	public boolean addItems(final int pIndex, final Collection<? extends T> pCollection) {
		return mList.addAll(pIndex, pCollection);
	}
	@Override
	public boolean addItemUnique(final JcIIdentifier pIdentifier, final T pItem) {
		// Checks against the current contents, so an item is also skipped when it matches one
		// added earlier in the same addItemsUnique run: adding [a, a, b] to [b] adds a single a.
		return !containsItem(pIdentifier, pItem) && mList.add(pItem);
	}
	@Override
	public boolean addItemsUnique(final JcIIdentifier pIdentifier, final T... pItems) {
		return addItemsUnique(pIdentifier, Arrays.asList(pItems));
	}
	@Override
	public boolean addItemsUnique(final JcIIdentifier pIdentifier, final Collection<? extends T> pCollection) {
		// The cast selects the Iterable overload; without it the call would resolve to this same
		// method and recurse until the stack overflows.
		return addItemsUnique(pIdentifier, (Iterable<? extends T>) pCollection);
	}
	@Override
	public boolean addItemsUnique(final JcIIdentifier pIdentifier, final Enumeration<? extends T> pEnumeration) {
		return addItemsUnique(pIdentifier, Collections.list(pEnumeration));
	}
	@Override
	public boolean addItemsUnique(final JcIIdentifier pIdentifier, final Iterable<? extends T> pIterable) {
		boolean changed = false;
		for (final T t : pIterable) {
			// Uses |= rather than || so that every item is still tried after the first success.
			changed |= addItemUnique(pIdentifier, t);
		}
		return changed;
	}

	// --------------------------------------------- setting ---------------------------------------------

	@Override
	public boolean setItems(final T... pItems) {
		// Clears first and always returns true, even when the contents did not change or the input
		// is null, which leaves the list empty.
		mList.clear();
		addItems(pItems);
		return true;
	}
	@Override
	public boolean setItems(final Collection<? extends T> pCollection) {
		mList.clear();
		addItems(pCollection);
		return true;
	}
	@Override
	public boolean setItems(final Enumeration<? extends T> pEnumeration) {
		mList.clear();
		addItems(pEnumeration);
		return true;
	}
	@Override
	public boolean setItems(final Iterable<? extends T> pIterable) {
		mList.clear();
		addItems(pIterable);
		return true;
	}
	@Override
	public T setItem(final T pItem, final int pIndex) {
		// The arguments come as item, then index; the result is the item previously stored at that
		// position.
		return mList.set(pIndex, pItem);
	}

	// --------------------------------------------- removing ---------------------------------------------

	/**
	 * FAST moves the last item into the gap, KEEP_ORDER shifts the following items
	 */
	@Override
	public T removeItem(final int pIndex) {
		if (mRemovalMode == JcEArrayListRemovalMode.KEEP_ORDER) return mList.remove(pIndex);
		// In FAST mode the removed item is remembered and the last item is pulled off the end to
		// fill the gap: [a, b, c, d] with removeItem(1) returns b and leaves [a, d, c].
		final T ret = mList.get(pIndex);
		final T last = mList.remove(mList.size() - 1);
		// When pIndex was the last index the list has already shrunk past it, so nothing is
		// written back: [a, b] with removeItem(1) leaves [a].
		if (pIndex < mList.size()) mList.set(pIndex, last);
		return ret;
	}
	/**
	 * @return the last removed item, or null
	 */
	@Override
	public T removeItem(final JcIIdentifier pIdentifier, final T pItem, final int pStopAfterRemovals) {
		T ret = null;
		int removals = 0;
		// i advances only on a miss, because after a removal the next candidate sits at i, either
		// shifted there or moved in from the end. A limit of zero or less removes nothing.
		// Example: removing a from [a, b, a, c] with limit 1 removes index 0 only.
		for (int i = 0; i < mList.size() && removals < pStopAfterRemovals;) {
			if (pIdentifier.test(mList.get(i), pItem)) {
				ret = removeItem(i);
				++removals;
			} else {
				++i;
			}
		}
		return ret;
	}
	@Override
	public boolean removeItems(final JcIIdentifier pIdentifier, final T... pItems) {
		return removeItems(pIdentifier, Arrays.asList(pItems));
	}
	@Override
	public boolean removeItems(final JcIIdentifier pIdentifier, final Collection<? extends T> pCollection) {
		// The cast selects the Iterable overload instead of recursing into this method.
		return removeItems(pIdentifier, (Iterable<? extends T>) pCollection);
	}
	@Override
	public boolean removeItems(final JcIIdentifier pIdentifier, final Enumeration<? extends T> pEnumeration) {
		return removeItems(pIdentifier, Collections.list(pEnumeration));
	}
	@Override
	public boolean removeItems(final JcIIdentifier pIdentifier, final Iterable<? extends T> pIterable) {
		final int oldCount = mList.size();
		for (final T t : pIterable) {
			// A limit of Integer.MAX_VALUE removes every match of t, not just the first.
			removeItem(pIdentifier, t, Integer.MAX_VALUE);
		}
		return mList.size() != oldCount;
	}
	@Override
	public boolean removeAllItems() {
		// The result tells whether there was anything to clear.
		final boolean changed = !mList.isEmpty();
		mList.clear();
		return changed;
	}
	@Override
	public boolean retainItems(final JcIIdentifier pIdentifier, final T... pItems) {
		return retainItems(pIdentifier, Arrays.asList(pItems));
	}
	@Override
	public boolean retainItems(final JcIIdentifier pIdentifier, final Collection<? extends T> pCollection) {
		return retainItems(pIdentifier, (Iterable<? extends T>) pCollection);
	}
	@Override
	public boolean retainItems(final JcIIdentifier pIdentifier, final Enumeration<? extends T> pEnumeration) {
		return retainItems(pIdentifier, Collections.list(pEnumeration));
	}
	@Override
	public boolean retainItems(final JcIIdentifier pIdentifier, final Iterable<? extends T> pIterable) {
		// The wanted items are first copied into a list, so each check can use containsItem with
		// the same identifier, which receives a kept item first and the stored item second; an
		// empty pIterable removes everything.
		final JcArrayList<T> keep = new JcArrayList<>(pIterable);
		final int oldCount = mList.size();
		for (int i = mList.size() - 1; i >= 0; i--) { // backwards: FAST only moves already checked items
			if (!keep.containsItem(pIdentifier, mList.get(i))) removeItem(i);
		}
		return mList.size() != oldCount;
	}

}

/*
 * Read-only java.util.Collection view over an array: queries read the wrapped array directly, and
 * each mutating Collection method here throws JcXNotImplementedMethodException. size and contains
 * treat a null array as empty.
 */
package jc.lib.container.collection.list.array;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import jc.lib.collection.JcUCollection;
import jc.lib.container.array.JcArrayIterator;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedMethodException;

class JcArrayCollectionAdapter<T> implements Collection<T> {

	private final T[] mItems;

	public JcArrayCollectionAdapter(T... pItems) {
		// Keeps the varargs array itself, not a copy, so later writes to an array the caller
		// passed in show through this view.
		mItems = pItems;
	}

	@Override
	public int size() {
		return mItems == null ? 0 : mItems.length;
	}

	@Override
	public boolean isEmpty() {
		if (size() < 1)
			return true;
		return false;
	}

	@Override
	public boolean contains(Object pO) {
		if (mItems == null)
			return false;
		for (int i = 0; i < mItems.length; i++) {
			final T t = mItems[i];
			// Objects.equals lets a null pO match a null entry.
			if (Objects.equals(t, pO))
				return true;
		}
		return false;
	}

	@Override
	public Iterator<T> iterator() {
		return JcArrayIterator.of(mItems);
	}

	@Override
	public Object[] toArray() {
		// Returns the wrapped array itself, so changing the result changes the adapter's contents;
		// it is null when the adapter wraps null.
		return mItems;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <U> U[] toArray(U[] pA) {
		return (U[]) mItems;
	}

	@Override
	public boolean containsAll(Collection<?> pC) {
		// Delegates to JcUCollection.containsAll_hashed, passing this adapter as the container
		// being checked.
		return (JcUCollection.containsAll_hashed(this, pC));
	}

	// Mutating methods are not supported

	@Override
	public boolean add(T pE) {
		throw (new JcXNotImplementedMethodException());
	}

	@Override
	public boolean remove(Object pO) {
		throw (new JcXNotImplementedMethodException());
	}

	@Override
	public boolean addAll(Collection<? extends T> pC) {
		throw (new JcXNotImplementedMethodException());
	}

	@Override
	public boolean removeAll(Collection<?> pC) {
		throw (new JcXNotImplementedMethodException());
	}

	@Override
	public boolean retainAll(Collection<?> pC) {
		throw (new JcXNotImplementedMethodException());
	}

	@Override
	public void clear() {
		throw (new JcXNotImplementedMethodException());
	}

}

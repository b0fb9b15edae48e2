package jc.lib.container.array;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over an array; a null array counts as empty.
 */
public class JcArrayIterator<T> implements Iterator<T> {

	public static <T> Iterator<T> of(final T[] pItems) {
		return new JcArrayIterator<>(pItems);
	}

	private final T[] mItems;
	private int mIndex = 0;

	public JcArrayIterator(final T[] pItems) {
		mItems = pItems;
	}

	@Override
	public boolean hasNext() {
		return mItems != null && mIndex < mItems.length;
	}

	@Override
	public T next() {
		if (!hasNext()) throw new NoSuchElementException();
		return mItems[mIndex++];
	}

}

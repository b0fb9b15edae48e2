/*
 * Copies an Iterable into a new array by walking it twice, once to count the items and size the
 * array and once to fill it in order, so both passes must yield the same items.
 */
package jc.lib.container.iterable;

import jc.lib.lang.variable.JcUArray;

public class JcUIterable {

	private static <T> int count(final Iterable<T> pIterable) {
		int ret = 0;
		for (@SuppressWarnings("unused") final T t : pIterable) {
			++ret;
		}
		return ret;
	}

	public static <T> Object[] toArray(final Iterable<T> pIterable) {
		return fill(pIterable, new Object[count(pIterable)]);
	}

	public static <T> T[] toArray(final Iterable<T> pIterable, final T[] pSampleArray) {
		return fill(pIterable, JcUArray.create(count(pIterable), pSampleArray));
	}

	public static <T> T[] toArray(final Iterable<T> pIterable, final Class<T> pSampleClass) {
		return fill(pIterable, JcUArray.create(pSampleClass, count(pIterable)));
	}

	private static <T, U> U[] fill(final Iterable<T> pIterable, final U[] pArray) {
		int index = 0;
		for (final T t : pIterable) {
			// The cast is unchecked after erasure; a wrong element type in a typed array shows up
			// as ArrayStoreException on this store.
			pArray[index++] = (U) t;
		}
		return pArray;
	}

}

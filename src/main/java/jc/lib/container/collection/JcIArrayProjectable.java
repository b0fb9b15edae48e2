/*
 * Copies a collection's items into a new array, either untyped or typed from a sample.
 */
package jc.lib.container.collection;

public interface JcIArrayProjectable<T> {

	Object[] toArray();

	T[] toArray(T... pSampleArray);

	T[] toArray(Class<T> pSampleClass);

}

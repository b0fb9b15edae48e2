/*
 * Wraps a fixed-size typed array whose elements are read and written by index through the Unsafe
 * reference accessors instead of normal array access, so indices are not bounds-checked.
 */
package jc.lib.lang.memory;

import jc.lib.lang.variable.JcUArray;

public class JcUnsafeArray<T> {
	private final T[] mArray;

	public JcUnsafeArray(Class<T> pClass, int pSize) {
		this.mArray = JcUArray.create( pClass, pSize );
	}

	public void set(int pIndex, T pItem) {
		JcUUnsafe.writeObject( this.mArray, pIndex, pItem );
	}

	@SuppressWarnings( "unchecked" )
	public T get(int pIndex) {
		return (T) JcUUnsafe.readObject( this.mArray, pIndex );
	}
}

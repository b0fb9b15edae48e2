package jc.lib.lang.memory;

import jc.lib.lang.variable.JcUArray;

public class JcUnsafeArray<T> {
	private final T[] mArray;

	@SuppressWarnings( "unchecked" )
	public JcUnsafeArray(Class<T> pClass, int pSize) {
		this.mArray = (T[]) JcUArray.create( pClass, pSize );
	}

	public void set(int pIndex, T pItem) {
		JcUUnsafe.writeObject( this.mArray, pIndex, pItem );
	}

	@SuppressWarnings( "unchecked" )
	public T get(int pIndex) {
		return (T) JcUUnsafe.readObject( this.mArray, pIndex );
	}
}

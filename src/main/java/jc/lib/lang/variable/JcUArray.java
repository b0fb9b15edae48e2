package jc.lib.lang.variable;

import java.lang.reflect.Array;

public class JcUArray {

	public static <T> T[] create(final Class<T> pClass, final int pLength) {
		return (T[]) Array.newInstance(pClass, pLength);
	}

	public static <U> U[] create(final int pLength, final U[] pSampleArray) {
		return (U[]) Array.newInstance(pSampleArray.getClass().getComponentType(), pLength);
	}

}

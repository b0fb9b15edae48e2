/*
 * Static array helpers: reflective creation of typed arrays, null-aware checks and searches,
 * bounds validation, and conversion of String arrays into primitive arrays, wrapper arrays and
 * ArrayLists. The wrapper conversions all go through the private map, which builds a correctly
 * typed array with create and fills it with a per-element parser; the ArrayList variants copy
 * those arrays into new lists.
 */
package jc.lib.lang.variable;

import java.lang.reflect.Array;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;

public class JcUArray {

	/**
	 * Array.newInstance returns Object, hence the unchecked cast; the runtime component type is
	 * pClass, so create(String.class, 3) gives a real String[3] of nulls.
	 */
	public static <T> T[] create(final Class<T> pClass, final int pLength) {
		return (T[]) Array.newInstance(pClass, pLength);
	}

	/**
	 * Only the sample's component type is used, not its content or length; for example, a String[]
	 * sample gives a new String[pLength].
	 */
	public static <U> U[] create(final int pLength, final U[] pSampleArray) {
		return (U[]) Array.newInstance(pSampleArray.getClass().getComponentType(), pLength);
	}

	public static boolean isValid(final Object[] pArray) {
		return pArray != null && pArray.length > 0;
	}
	/**
	 * A separate overload is needed because a char[] is not an Object[]; the same null-or-empty
	 * rule applies.
	 */
	public static boolean isValid(final char[] pArray) {
		return pArray != null && pArray.length > 0;
	}

	/** @return true if at least one entry is neither null nor empty */
	public static boolean hasValidEntry(final String[] pArray) {
		// A null array counts as having no valid entry; null items are skipped.
		if (pArray == null) return false;
		for (final String s : pArray) {
			if (s != null && !s.isEmpty()) return true;
		}
		return false;
	}

	/**
	 * Picks uniformly; an empty array makes nextInt(0) throw IllegalArgumentException.
	 */
	public static <T> T getRandomItem(final T[] pArray) {
		return pArray[ThreadLocalRandom.current().nextInt(pArray.length)];
	}

	/** @throws IllegalArgumentException if pArray is null or [pOffset, pOffset+pLength) lies outside it */
	public static void ensureValidAccess(final byte[] pArray, final int pOffset, final int pLength) {
		if (pArray == null) throw new IllegalArgumentException("Array is null!");
		// Example: offset 2 and length 3 on a 4-byte array give 5 > 4, which throws; length 0 at
		// offset 4 passes as an empty range.
		if (pOffset < 0 || pLength < 0 || pOffset + pLength > pArray.length) throw new IllegalArgumentException("Invalid access [" + pOffset + "+" + pLength + "] on array of length " + pArray.length);
	}

	public static boolean equalsDeep(final Object[] pArray1, final Object[] pArray2) {
		// Nested arrays are compared by content, and two null arrays count as equal.
		return Arrays.deepEquals(pArray1, pArray2);
	}

	/** @return true if the component type of pArray implements pInterface */
	public static <T> boolean doesImplement(final T[] pArray, final Class<?> pInterface) {
		// Checks the declared component type, not the items: an Object[] holding Runnables reports
		// false for Runnable.
		return pInterface.isAssignableFrom(pArray.getClass().getComponentType());
	}

	/** @return true if pHaystack contains every item of pNeedles */
	public static boolean contains(final Object[] pHaystack, final Object[] pNeedles) {
		// Each needle is searched linearly; an empty pNeedles yields true, even when pHaystack is
		// null.
		for (final Object n : pNeedles) {
			if (!contains(n, pHaystack)) return false;
		}
		return true;
	}
	/** @return true if pArray contains an item equal to pItem */
	public static <T> boolean contains(final T pItem, final T[] pArray) {
		if (pArray == null) return false;
		for (final T t : pArray) {
			// Null matches only null; other items are compared with equals.
			if (t == null ? pItem == null : t.equals(pItem)) return true;
		}
		return false;
	}

	/*
	 * converters from String[]
	 */

	public static boolean[] toBooleanArray(final String[] pArray) {
		// The output keeps the input's length and order; how null or malformed strings are handled
		// is left to each type's parse helper, here and below.
		final boolean[] ret = new boolean[pArray.length];
		for (int i = 0; i < ret.length; i++) ret[i] = JcUBool.parse(pArray[i]);
		return ret;
	}
	public static byte[] toByteArray(final String[] pArray) {
		final byte[] ret = new byte[pArray.length];
		for (int i = 0; i < ret.length; i++) ret[i] = JcUByte.parse(pArray[i]);
		return ret;
	}
	public static short[] toShortArray(final String[] pArray) {
		final short[] ret = new short[pArray.length];
		for (int i = 0; i < ret.length; i++) ret[i] = JcUShort.parse(pArray[i]);
		return ret;
	}
	public static int[] toIntArray(final String[] pArray) {
		final int[] ret = new int[pArray.length];
		for (int i = 0; i < ret.length; i++) ret[i] = JcUInt.parse(pArray[i]);
		return ret;
	}
	public static long[] toLongArray(final String[] pArray) {
		final long[] ret = new long[pArray.length];
		for (int i = 0; i < ret.length; i++) ret[i] = JcULong.parse(pArray[i]);
		return ret;
	}
	public static float[] toFloatArray(final String[] pArray) {
		final float[] ret = new float[pArray.length];
		for (int i = 0; i < ret.length; i++) ret[i] = JcUFloat.parse(pArray[i]);
		return ret;
	}
	public static double[] toDoubleArray(final String[] pArray) {
		final double[] ret = new double[pArray.length];
		for (int i = 0; i < ret.length; i++) ret[i] = JcUDouble.parse(pArray[i]);
		return ret;
	}
	/** Dates are read as ISO-8601 instants, e.g. 2020-01-31T12:00:00Z */
	public static Date[] toDateArray(final String[] pArray) {
		return toDateRArray(pArray);
	}

	/**
	 * Because create gives an array whose runtime type is pClass, the result can be returned as
	 * Byte[], Date[] and so on without a ClassCastException.
	 */
	private static <T> T[] map(final String[] pArray, final Class<T> pClass, final Function<String, T> pParser) {
		final T[] ret = create(pClass, pArray.length);
		for (int i = 0; i < ret.length; i++) ret[i] = pParser.apply(pArray[i]);
		return ret;
	}
	private static Date parseDate(final String pString) {
		// Null entries stay null; any other text must parse as an Instant, or a
		// DateTimeParseException is thrown, for example for a plain date like 2020-01-31.
		return pString == null ? null : Date.from(Instant.parse(pString));
	}
	public static Boolean[] toBooleanRArray(final String[] pArray) {
		return map(pArray, Boolean.class, JcUBool::parseR);
	}
	public static Byte[] toByteRArray(final String[] pArray) {
		return map(pArray, Byte.class, JcUByte::parseR);
	}
	public static Short[] toShortRArray(final String[] pArray) {
		return map(pArray, Short.class, JcUShort::parseR);
	}
	public static Integer[] toIntegerRArray(final String[] pArray) {
		return map(pArray, Integer.class, JcUInt::parseR);
	}
	public static Long[] toLongRArray(final String[] pArray) {
		return map(pArray, Long.class, JcULong::parseR);
	}
	public static Float[] toFloatRArray(final String[] pArray) {
		return map(pArray, Float.class, JcUFloat::parseR);
	}
	public static Double[] toDoubleRArray(final String[] pArray) {
		return map(pArray, Double.class, JcUDouble::parseR);
	}
	public static String[] toStringRArray(final String[] pArray) {
		// There is nothing to parse, so this is a shallow copy: a new array sharing the same
		// strings.
		return pArray.clone();
	}
	public static Date[] toDateRArray(final String[] pArray) {
		return map(pArray, Date.class, JcUArray::parseDate);
	}

	public static ArrayList<Boolean> toBooleanRArrayList(final String[] pArray) {
		// Arrays.asList is fixed-size and backed by the array, so the items are copied into a new,
		// resizable ArrayList; the variants below work the same way.
		return new ArrayList<>(Arrays.asList(toBooleanRArray(pArray)));
	}
	public static ArrayList<Byte> toByteRArrayList(final String[] pArray) {
		return new ArrayList<>(Arrays.asList(toByteRArray(pArray)));
	}
	public static ArrayList<Short> toShortRArrayList(final String[] pArray) {
		return new ArrayList<>(Arrays.asList(toShortRArray(pArray)));
	}
	public static ArrayList<Integer> toIntegerRArrayList(final String[] pArray) {
		return new ArrayList<>(Arrays.asList(toIntegerRArray(pArray)));
	}
	public static ArrayList<Long> toLongRArrayList(final String[] pArray) {
		return new ArrayList<>(Arrays.asList(toLongRArray(pArray)));
	}
	public static ArrayList<Float> toFloatRArrayList(final String[] pArray) {
		return new ArrayList<>(Arrays.asList(toFloatRArray(pArray)));
	}
	public static ArrayList<Double> toDoubleRArrayList(final String[] pArray) {
		return new ArrayList<>(Arrays.asList(toDoubleRArray(pArray)));
	}
	public static ArrayList<String> toStringRArrayList(final String[] pArray) {
		// Copies pArray's references directly, so later changes to pArray do not show in the list.
		return new ArrayList<>(Arrays.asList(pArray));
	}
	public static ArrayList<Date> toDateRArrayList(final String[] pArray) {
		return new ArrayList<>(Arrays.asList(toDateRArray(pArray)));
	}

}

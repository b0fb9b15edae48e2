/*
 * Converts strings, numbers and Booleans to boolean values. Nullable Boolean variants signal
 * unrecognized input with null, and primitive variants substitute a default.
 */
package jc.lib.lang.variable;

import java.util.Objects;

public class JcUBool {
	public static boolean parse(String pString, boolean pDefault) {
		final Boolean b = parseR(pString);
		return b == null ? pDefault : b;
	}
	public static boolean parse(String pString) {
		return parse(pString, false);
	}
	
	/**
	 * Matching is case-insensitive through toLowerCase and accepts English and German yes/no
	 * words. Whitespace is not trimmed, so " true" falls through to number parsing and yields
	 * null.
	 */
	public static Boolean parseR(String pString) {
		if (pString == null) return null;
		final String lc = pString.toLowerCase();
		if (Objects.equals(lc, "1")) return true;
		if (Objects.equals(lc, "0")) return false;
		if (Objects.equals(lc, "true")) return true;
		if (Objects.equals(lc, "false")) return false;
		if (Objects.equals(lc, "yes")) return true;
		if (Objects.equals(lc, "no")) return false;
		if (Objects.equals(lc, "wahr")) return true;
		if (Objects.equals(lc, "falsch")) return false;
		if (Objects.equals(lc, "ja")) return true;
		if (Objects.equals(lc, "nein")) return false;
		try {
			return Long.parseLong(lc) == 1; // other whole numbers as of(Number) takes them; any other text throws: null
		} catch (final Exception e) {}
		return null;
	}
	
	/**
	 * Gives the same result as of(pObject, false); the null check only returns early.
	 */
	public static boolean isTrue(Object pObject) {
		if (pObject == null) return false;
		return of(pObject, false);
	}
	
	public static Boolean of(Object pObject) {
		if (pObject == null) return null;
		if (pObject instanceof Boolean) return (Boolean) pObject;
		// Only a byte value of exactly 1 is true, so 2.0 gives false and 257 gives true, because
		// its low byte is 1. The string "257" gives false, because parseR compares the whole long.
		if (pObject instanceof Number) return ((Number)pObject).byteValue() == 1 ? true : false;
		if (pObject instanceof String) return parseR((String)pObject);
		return null;
	}
	public static boolean of(Object pObject, boolean pDefault) {
		final Boolean ret = of(pObject);
		return ret == null ? pDefault : ret;
	}
	
	/**
	 * Null becomes pDefault; otherwise the result is "true" or "false".
	 */
	public static String toString(Boolean pValue, String pDefault) {
		if (pValue == null) return pDefault;
		return Boolean.toString(pValue);
	}
	public static String toString(Boolean pValue) {
		return toString(pValue, null);
	}
}

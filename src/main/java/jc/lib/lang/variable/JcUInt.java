/*
 * Converts to Integer values. parse with a default catches failures, but parseR and of(Object) let
 * NumberFormatException escape for bad text.
 */
package jc.lib.lang.variable;

public class JcUInt {
	public static int parse(String pString) {
		return Integer.parseInt(pString);
	}
	public static int parse(String pString, int pDefault) {
		try {
			return Integer.parseInt(pString);
		} catch (final Exception ex) {
			return pDefault;
		}
	}
	
	public static Integer parseR(String pString) {
		if (pString == null) return null;
		return parse(pString);
	}
	/**
	 * Delegates to JcUNumber.compareTo with its flag set to false.
	 */
	public static int compareTo(Integer p1, Integer p2) {
		return JcUNumber.compareTo(p1, p2, false);
	}
	
	public static Integer of(Object pObject) {
		if (pObject == null) return null;
		if (pObject instanceof Integer) return (Integer) pObject;
		// Other numbers are converted by intValue, e.g. 3.9 gives 3, and a long outside the int
		// range keeps only its low 32 bits.
		if (pObject instanceof Number) return ((Number)pObject).intValue();
		if (pObject instanceof String) return parseR((String)pObject);
		return null;
	}
	public static int of(Object pObject, int pDefault) {
		final Integer ret = of(pObject);
		return ret == null ? pDefault : ret;
	}
}

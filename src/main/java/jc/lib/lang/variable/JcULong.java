/*
 * Converts to Long values and orders longs, with a Long overload that also places null.
 */
package jc.lib.lang.variable;

public class JcULong {
	public static long parse(String pString) {
		return Long.parseLong(pString);
	}
	
	public static Long parseR(String pString) {
		if (pString == null) return null;
		return parse(pString);
	}
	
	/**
	 * Returns only -1, 0 or 1.
	 */
	public static int compare(long p1, long p2) {
		if (p1 == p2) return 0;
		if (p1 < p2) return -1;
		return 1;
	}
	public static int compare(Long p1, Long p2) {
		// Reference comparison that catches two nulls or the same object; equal values held in
		// distinct Long objects go on to the value comparison. Null sorts before any value.
		if (p1 == p2) return 0;
		if (p1 == null) return -1;
		if (p2 == null) return 1;
		return compare(p1.longValue(), p2.longValue());
	}

	public static Long of(Object pObject) {
		if (pObject == null) return null;
		if (pObject instanceof Long) return (Long) pObject;
		if (pObject instanceof Number) return ((Number)pObject).longValue();
		if (pObject instanceof String) return parseR((String)pObject);
		return null;
	}
	public static long of(Object pObject, long pDefault) {
		final Long ret = of(pObject);
 		return ret == null ? pDefault : ret;
	}
}

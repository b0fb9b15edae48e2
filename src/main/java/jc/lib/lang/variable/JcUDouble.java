/*
 * Parses and converts values to double, compares doubles within a tolerance, and orders them with
 * a NaN-aware compare.
 */
package jc.lib.lang.variable;

public class JcUDouble {
	/**
	 * Public and non-final, so any caller can change the tolerance used by the two-argument
	 * equalsThr.
	 */
	public static double DEFAULT_EQUALS_THRESHOLD = 0.000001;
	public static double parse(String pString) {
		return Double.parseDouble(pString);
	}
	
	public static Double parseR(String pString) {
		if (pString == null) return null;
		return parse(pString);
	}
	
	public static boolean equalsThr(double pValue1, double pValue2, double pThreshold) {
		// The comparison is strict, so a difference exactly equal to the threshold counts as
		// unequal. A NaN operand makes the difference NaN and the result false.
		if (Math.abs(pValue2-pValue1) < pThreshold) return true;
		return false;
	}
	public static boolean equalsThr(double pValue1, double pValue2) {
		return equalsThr(pValue1, pValue2, DEFAULT_EQUALS_THRESHOLD);
	}
	
	// NaN counts as smaller than any other value; two NaNs compare as equal
	public static int compare(double p1, double p2) {
		// Equal values, including 0.0 and -0.0, return 0 here. NaN needs its own check because NaN
		// == NaN is false.
		if (p1 == p2) return 0;
		if (Double.isNaN(p1) && Double.isNaN(p2)) return  0;
		if (Double.isNaN(p1)) return -1;
		if (Double.isNaN(p2)) return  1;
		if (p1 < p2) return -1;
		return  1;
	}


	public static Double of(Object pObject) {
		if (pObject == null) return null;
		if (pObject instanceof Double) return (Double) pObject;
		if (pObject instanceof Number) return ((Number)pObject).doubleValue();
		// Text that is not a number throws NumberFormatException out of parse.
		if (pObject instanceof String) return parseR((String)pObject);
		return null;
	}
	public static double of(Object pObject, double pDefault) {
		final Double ret = of(pObject);
		return ret == null ? pDefault : ret;
	}
}

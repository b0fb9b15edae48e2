/*
 * Float counterpart of the conversions, with tolerant string parsing: both parse with a default
 * and parseR swallow parse failures, so of returns null for unparsable text.
 */
package jc.lib.lang.variable;

public class JcUFloat {
	/**
	 * Non-final and coarser than the double tolerance: with 0.001f, 1.0f and 1.0005f count as
	 * equal.
	 */
	public static float DEFAULT_EQUALS_THRESHOLD = 0.001f; 
	public static float parse(String pString) {
		return Float.parseFloat(pString);
	}
	
	/**
	 * Any exception, including the NullPointerException for null input, yields pDefault.
	 */
	public static float parse(String pString, float pDefault) {
		try {
			return Float.parseFloat(pString);
		} catch (final Exception ex) {
			return pDefault;
		}
	}
	
	
	public static Float parseR(String pString) {
		if (pString == null) return null;
		try {
			return parse(pString);
		} catch (final Exception ex) {}
		return null;
	}
	
	public static boolean equalsThr(float pValue1, float pValue2, float pThreshold) {
		if (Math.abs(pValue2-pValue1) < pThreshold) return true;
		return false;
	}
	public static boolean equalsThr(float pValue1, float pValue2) {
		return equalsThr(pValue1, pValue2, DEFAULT_EQUALS_THRESHOLD);
	}
	
	public static Float of(Object pObject) {
		if (pObject == null) return null;
		if (pObject instanceof Float) return (Float) pObject;
		if (pObject instanceof Number) return ((Number)pObject).floatValue();
		if (pObject instanceof String) return parseR((String)pObject);
		return null;
	}
	public static float of(Object pObject, float pDefault) {
		final Float ret = of(pObject);
		return ret == null ? pDefault : ret;
	}
}

/*
 * Converts strings and numbers to Short values. Strings go through Short.parseShort, which throws
 * on malformed or out-of-range text, and unsupported types give null or the default.
 */
package jc.lib.lang.variable;

public class JcUShort {

	public static short parse(String pString) {
		return Short.parseShort(pString);
	}
	
	public static Short parseR(String pString) {
		if (pString == null) return null;
		return parse(pString);
	}
	
	public static Short of(Object pObject) {
		if (pObject == null) return null;
		if (pObject instanceof Short) return (Short) pObject;
		// Narrowing keeps the low 16 bits, e.g. 70000 becomes 4464.
		if (pObject instanceof Number) return ((Number)pObject).shortValue();
		if (pObject instanceof String) return parseR((String)pObject);
		return null;
	}
	public static short of(Object pObject, short pDefault) {
		final Short ret = of(pObject);
		return ret == null ? pDefault : ret;
	}
	
}

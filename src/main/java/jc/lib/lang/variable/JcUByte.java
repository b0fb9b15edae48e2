/*
 * Converts strings and numbers to Byte values. Strings go through Byte.parseByte, so malformed or
 * out-of-range text throws NumberFormatException instead of yielding null.
 */
package jc.lib.lang.variable;

public class JcUByte {
	public static byte parse(String pString) {
		return Byte.parseByte(pString);
	}
	public static Byte parseR(String pString) {
		if (pString == null) return null;
		return parse(pString);
	}
	
	public static Byte of(Object pObject) {
		if (pObject == null) return null;
		if (pObject instanceof Byte) return (Byte) pObject;
		// Other numbers are narrowed to their low 8 bits, e.g. 300 becomes 44.
		if (pObject instanceof Number) return ((Number)pObject).byteValue();
		if (pObject instanceof String) return parseR((String)pObject);
		return null;
	}
	public static byte of(Object pObject, byte pDefault) {
		final Byte ret = of(pObject);
		return ret == null ? pDefault : ret;
	}
}

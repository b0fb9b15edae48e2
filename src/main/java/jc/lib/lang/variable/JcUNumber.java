package jc.lib.lang.variable;

public class JcUNumber {

	/** Null-safe compare. pNullFirst: true sorts null before all values, false after them. */
	public static <T extends Comparable<T>> int compareTo(final T p1, final T p2, final boolean pNullFirst) {
		if (p1 == p2) return 0;
		if (p1 == null) return pNullFirst ? -1 : 1;
		if (p2 == null) return pNullFirst ? 1 : -1;
		return p1.compareTo(p2);
	}
}

package jc.lib.lang.string;

import jc.lib.container.collection.list.array.JcArrayList;

/** String helpers. */
public final class JcUString {
	private JcUString() {}

	/** @return true if the text is neither null nor empty */
	public static boolean isValid(final String pText) {
		return pText != null && !pText.isEmpty();
	}
	public static boolean isInvalid(final String pText) {
		return !isValid(pText);
	}

	/** null-safe trim */
	public static String trim(final String pText) {
		return pText == null ? null : pText.trim();
	}

	/** Splits at \r\n, \r or \n. */
	public static String[] toLines(final String pText) {
		return pText.lines().toArray(String[]::new);
	}

	/** Turns \r\n and \r into \n. */
	public static String toNLineBreak(final String pText) {
		return pText.replace("\r\n", "\n").replace('\r', '\n');
	}

	/** @return the index of the pCount-th occurrence of pFind, counted from the end, or -1 if there are fewer */
	public static int lastIndexOf(final String pText, final String pFind, final int pCount) {
		int pos = pText.length();
		for (int i = 0; i < pCount; i++) {
			pos = pText.lastIndexOf(pFind, pos - 1);
			if (pos < 0) return -1;
		}
		return pos;
	}

	/** @return pText pCount times, or null if pText is null */
	public static String repeat(final String pText, final int pCount) {
		return pText == null ? null : pText.repeat(pCount);
	}

	/** Concatenates the lines, with a \n between them if pAddLineBreaks is set. */
	public static String merge(final String[] pLines, final boolean pAddLineBreaks) {
		return String.join(pAddLineBreaks ? "\n" : "", pLines);
	}

	public static String subStringAfter(final String pText, final int pPosition) {
		return pText.substring(pPosition);
	}

	public static String toString(final Object pObject, final String pIfNull) {
		return pObject == null ? pIfNull : pObject.toString();
	}
	public static String toNullInfoString(final Object pObject) {
		return toString(pObject, "[null]");
	}

	/** Adds the start indices of all non-overlapping occurrences of pFind in pText to pLocations. */
	public static void findLocations(final JcArrayList<Integer> pLocations, final String pText, final String pFind) {
		final int step = Math.max(1, pFind.length());
		for (int pos = pText.indexOf(pFind); pos > -1; pos = pText.indexOf(pFind, pos + step)) {
			pLocations.addItem(Integer.valueOf(pos));
		}
	}
}

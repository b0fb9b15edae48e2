package jc.lib.math.conversion;

import jc.lib.lang.string.JcUStringBuilder;

/** Conversions between types. */
public class JcConverter {
	private JcConverter() {}

	public static class Arrays {
		private Arrays() {}

		/** @return the chars joined with pSeparator */
		public static String toString(final String pSeparator, final char[] pChars) {
			return JcUStringBuilder.buildFromArray(pSeparator, pChars);
		}
	}
}

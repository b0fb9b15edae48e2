/*
 * Formats a count followed by a singular or plural noun, optionally preceded by attribute words.
 */
package jc.lib.lang.variable;

import jc.lib.lang.string.JcUStringBuilder;

public class JcUPlural {
	
	public static String to(long pCount, String pSingular, String pPlural, String... pAttributes) {
		final String prefix = JcUStringBuilder.buildFromArray(" ", pAttributes);
		// Counts 1 and -1 take the singular, and every other count, including 0, takes the plural.
		// trim drops the stray space when the prefix is empty, e.g. "3 files".
		if ( Math.abs(pCount) == 1 ) return pCount + " " + (prefix + " " + pSingular).trim();
		else return pCount + " " + (prefix + " " + pPlural).trim();
	}
	public static String to(long pCount, String pSingular, String... pAttributes) {
		// The default plural just appends s, so irregular nouns need the three-string overload, as
		// directories uses.
		return to(pCount, pSingular, pSingular + "s", pAttributes);
	}
	
	public static String files(long pCount, String... pAttributes) {
		return to(pCount, "file", pAttributes);
	}
	public static String directories(long pCount, String... pAttributes) {
		return to(pCount, "directory", "directories", pAttributes);
	}
}

package jc.lib.lang.string;

import java.util.HashMap;

/**
 * Utility class that caches Strings so that equal Strings share one instance.
 * 
 * 
 *
 */
public final class JcUStringCache {
	private JcUStringCache() {
	}



	/***************************************
	 * Test                                *
	 ***************************************/
	public static void main(String[] args) {
	}






	// =========================================================================
	// Cache
	// =========================================================================
	private static final HashMap<String, String> sCache = new HashMap<>();
	/**
	 * The HashMap is not thread-safe, hence synchronized. Entries are never removed, so the map
	 * holds every distinct string passed in.
	 */
	public static synchronized String get(final String pString) {
		return sCache.computeIfAbsent(pString, k -> k);
	}

}// END CLASS

package jc.lib.lang.string;

/**
 * Utility class that helps out when working with basic char data
 * 
 *
 */
public final class JcUChar {
	private JcUChar() {
	}


	/***************************************
	 * Test                                *
	 ***************************************/
	public static void main(String[] args) {
		System.exit(0);
	}





	// =========================================================================
	// char data operations
	// =========================================================================
	/**
	 * Checks whether pChar is one of the chars in pChars.
	 * @param pChar : the char to look for
	 * @param pChars : the characters to test
	 * @return true on success false on fail or no test char available.
	 */
	public static boolean isOneOf(char pChar, char... pChars) {
		// A null or empty set of chars never matches.
		if(pChars==null||pChars.length<1) return false;
		for(char c : pChars)
			if(c==pChar)
				return true;
		return false;
	}


	// =========================================================================
	// char related conversions (universal)
	// =========================================================================
	public static Character of(Object pObject) {
		// Character is returned as is and String gives its first char. An empty String or any
		// other type gives null.
		if(pObject==null) return null;
		else if(pObject instanceof Character) return (Character)pObject;
		else if(pObject instanceof String)
			return((String)pObject).length()>0 ? ((String)pObject).charAt(0) : null;
		return null;
	}




	/**
	 * Falls back to pDefault wherever the single-arg of returns null.
	 */
	public static char of(Object pObject, char pDefault) {
		final Character ret = of(pObject);
		return ret==null ? pDefault : ret;
	}

}// END CLASS

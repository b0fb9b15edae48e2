package jc.lib.lang.string;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Utility class that helps out when working with char[] data
 * 
 *
 */
public final class JcUCharArray {
	private JcUCharArray() {
	}




	// =========================================================================
	// char array related conversions (universal)
	// =========================================================================
	//////////////////////////////////////////////////////////////////
	////////////////////// Conversion to Bytes
	//////////////////////////////////////////////////////////////////
	public static byte[] toBytes(final char[] pCharArray) {
		CharBuffer charBuffer = CharBuffer.wrap(pCharArray);
		ByteBuffer byteBuffer = Charset.forName("UTF-8").encode(charBuffer);
		// The encoder's backing array can be larger than the encoded bytes, so only position to
		// limit is copied.
		byte[] bytes = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
		// This wipes only the encoder's buffer. The caller's char array is left unchanged.
		Arrays.fill(byteBuffer.array(), (byte) 0); // clear sensitive data
		return bytes;
	}



	/**
	 * Fills the given char array with the 0 (NUL) char
	 * @param pArray
	 */
	public static void clear(final char[] pArray) {
		if(pArray==null||pArray.length<1) return;
		for(int i=0;pArray.length>i;i++) {
			pArray[i]=(char)0;
		}

	}

	/**
	 * Operates directly on target data.
	 * @param pSource : data to replace in
	 * @param pWith : char to replace {@link pFind}s with.
	 * @param pFind
	 * @return
	 */
	public static boolean replace(final char[] pSource, final char pWith, final char pFind) {
		// Note the order of the arguments: the replacement comes before the char to find. Returns
		// true if at least one char was changed.
		boolean charsSubstituted = false;
		for(int i=0;i<pSource.length;i++) {
			final char c = pSource[i];
			if(c==pFind) {
				pSource[i] = pWith;
				charsSubstituted = true;
			}
		}
		return charsSubstituted;
	}

	/**
	 * Operates directly on target data.
	 * @param pSource : data to replace in
	 * @param pWith : char to replace {@link pFindAnyOf}s with.
	 * @param pFindAnyOf
	 * @return
	 */
	public static boolean replace(final char[] pSource, final char pWith, final char... pFindAnyOf) {
		boolean charsSubstituted = false;
		// Does one full pass per find char. A find char equal to pWith still reports a
		// substitution.
		for (final char findChar : pFindAnyOf) {
			charsSubstituted |= replace(pSource, pWith, findChar);
		}
		return charsSubstituted;
	}
}// END CLASS

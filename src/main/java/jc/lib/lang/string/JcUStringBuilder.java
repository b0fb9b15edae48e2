package jc.lib.lang.string;

import java.util.function.Function;

import jc.lib.lang.lambdas.JcULambda.JcDefaultResolver;
import jc.lib.lang.lambdas.JcULambda.JcLambda_TrU;

/**
 * Builds Strings out of multiple items, joined by a separator.
 * 
 *
 */
public class JcUStringBuilder {
	public static final String INDICATE_NULL = "[ LIST = null ]";
	public static final String INDICATE_EMPTY = "[ LIST is empty ]";


	private JcUStringBuilder() {
	}




	/** Builds a String out of elements of the given Iterable, using the given String as a separator.
	 * Returns the given return-for... strings when the iterable is either null or empty.
	 * Those may be null.
	 *
	 * @param pSeparator : String that is inserted between elements. (car returns dont need escaping here)
	 * @param pItems : can be null too btw
	 * @return
	 */
	public static <Tin> String buildFromIterable(final String pSeparator, final Iterable<Tin> pItems, final JcLambda_TrU<Tin, String> pToStringLambda, final String pReturnForNull, final String pReturnForEmpty) {
		// A null pItems gives pReturnForNull and a loop with no elements gives pReturnForEmpty.
		// Both may be null.
		if (pItems == null)
			return pReturnForNull;
		boolean skip = true;
		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for (final Tin i : pItems) {
			final String title = pToStringLambda.run(i);
			// Appending "" turns a null title from the lambda into "null".
			sb.appendItem(title + "");
			skip = false; // at least one element added
		}
		if (skip)
			return pReturnForEmpty;
		else
			return sb.toString();
	}
	/**
	 * A null iterable gives null here and an empty one gives "".
	 */
	public static <Tin> String buildFromIterable(final String pSeparator, final Iterable<Tin> pItems, final JcLambda_TrU<Tin, String> pToStringLambda) {
		return buildFromIterable(pSeparator, pItems, pToStringLambda, null, "");
	}
	public static <Tin> String buildFromIterable(final String pSeparator, final Iterable<Tin> pItems, final String pReturnForNull, final String pReturnForEmpty) {
		return buildFromIterable(pSeparator, pItems, new JcDefaultResolver<>(), pReturnForNull, pReturnForEmpty);
	}
	public static <Tin> String buildFromIterable(final String pSeparator, final Iterable<Tin> pItems) {
		return buildFromIterable(pSeparator, pItems, null, "");
	}


	public static String buildFromIntArray(final String pSeparator, final int[] pItems) {
		if(pItems==null) return null;

		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for(final int item : pItems)
			sb.appendItem(item +"");
		return sb.toString();
	}





	//////////////////////////////////////////////////////////////////
	////////////////////// Array
	//////////////////////////////////////////////////////////////////

	/**	build string from array
	 * 
	 * @param pSeparator
	 * @param pItems
	 * @return null on null arg, "" on 0 length data, and "....." 
	 */
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final byte ... pItems) {
		// Every primitive overload returns null for a null array and "" for an empty one.
		if(pItems==null) return null;
		if(pItems.length<1) return "";

		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for(final byte item : pItems)
			sb.appendItem(item +"");
		return sb.toString();
	}

	/**	build string from array
	 * 
	 * @param pSeparator
	 * @param pItems
	 * @return null on null arg, "" on 0 length data, and "....." 
	 */
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final short ... pItems) {
		if(pItems==null) return null;
		if(pItems.length<1) return "";

		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for(final short item : pItems)
			sb.appendItem(item +"");
		return sb.toString();
	}
	/**	build string from array
	 * 
	 * @param pSeparator
	 * @param pItems
	 * @return null on null arg, "" on 0 length data, and "....." 
	 */
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final int ... pItems) {
		if(pItems==null) return null;
		if(pItems.length<1) return "";

		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for(final int item : pItems)
			sb.appendItem(item +"");
		return sb.toString();
	}
	/**	build string from array
	 * 
	 * @param pSeparator
	 * @param pItems
	 * @return null on null arg, "" on 0 length data, and "....." 
	 */
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final long ... pItems) {
		if(pItems==null) return null;
		if(pItems.length<1) return "";

		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for(final long item : pItems)
			sb.appendItem(item +"");
		return sb.toString();
	}
	/**	build string from array
	 * 
	 * @param pSeparator
	 * @param pItems
	 * @return null on null arg, "" on 0 length data, and "....." 
	 */
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final float ... pItems) {
		if(pItems==null) return null;
		if(pItems.length<1) return "";

		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for(final float item : pItems)
			sb.appendItem(item +"");
		return sb.toString();
	}
	/**	build string from array
	 * 
	 * @param pSeparator
	 * @param pItems
	 * @return null on null arg, "" on 0 length data, and "....." 
	 */
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final double ... pItems) {
		if(pItems==null) return null;
		if(pItems.length<1) return "";

		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for(final double item : pItems)
			sb.appendItem(item +"");
		return sb.toString();
	}
	/**	build string from char array
	 * 
	 * @param pSeparator
	 * @param pItems
	 * @return null on null arg, "" on 0 length data, and "....." 
	 */
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final char ... pItems) {
		if(pItems==null) return null;
		if(pItems.length<1) return "";

		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for(final char item : pItems)
			sb.appendItem(item +"");
		return sb.toString();
	}
	/**	build string from boolean array
	 * 
	 * @param pSeparator
	 * @param pItems
	 * @return null on null arg, "" on 0 length data, and "....." 
	 */
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final boolean ... pItems) {
		if(pItems==null) return null;
		if(pItems.length<1) return "";

		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for(final boolean item : pItems)
			sb.appendItem(item +"");
		return sb.toString();
	}

	/**	build string from String or Object array.
	 * 
	 * @param pSeparator
	 * @param pItems
	 * @return null on null arg
	 */
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final Object ... pItems) {
		return buildFromArray(pSeparator, new JcDefaultResolver<>(), pItems);
	}
	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final String ... pItems) {
		// The cast is needed because without it the call resolves to this String... overload again
		// and recurses endlessly.
		return buildFromArray(pSeparator, (Object[])pItems);
	}

	@SafeVarargs
	public static String buildFromArray(final String pSeparator, final JcLambda_TrU<Object, String> pToStringLambda, final Object ... pItems){
		// Unlike the primitive overloads, an empty array is not special-cased. The result is
		// whatever the builder gives with no items.
		if (pItems == null) return null;
		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for (final Object item : pItems) {
			// Determine title
			final String title = pToStringLambda.run(item);
			// The title is passed as-is and may be null, unlike buildFromIterable, which appends
			// "".
			sb.appendItem(title);
		}
		return sb.toString();
	}


	@SafeVarargs
	public static <T> String buildFromArrayGen(final String pSeparator, final Function<T, String> pToStringLambda, final T ... pItems) {
		if (pItems == null) return null;
		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for (final T item : pItems) {
			// Determine title
			final String title = pToStringLambda.apply(item);
			sb.appendItem(title);
		}
		return sb.toString();
	}

	public static <T> String buildFromArrayGen2(final String pSeparator, final JcLambda_TrU<T, String> pToStringLambda, final Iterable<T> pItems) {
		if (pItems == null) return null;
		final JcStringBuilder sb = new JcStringBuilder(pSeparator);
		for (final T item : pItems) {
			// Determine title
			final String title = pToStringLambda.run(item);
			sb.appendItem(title);
		}
		return sb.toString();
	}





	//////////////////////////////////////////////////////////////////
	////////////////////// Stringbuilder
	//////////////////////////////////////////////////////////////////
	/**
	 * Returns the last pChars chars of pSB.
	 * @param pSB : will not be modified.
	 * @param pChars
	 * @return 
	 */
	public static String getLimitedString(final StringBuilder pSB, final int pChars) {
		// Example: "abcdef" with 3 gives "def". A count larger than the length gives everything,
		// and zero or negative gives "".
		if (pSB == null)
			return null;
		final int sbLen = pSB.length();
		final int max = Math.min(pChars, sbLen);
		if (max < 1)
			return "";
		final char[] ret = new char[max];
		try {
			pSB.getChars(sbLen - max, sbLen, ret, 0);
		} catch (final Exception e) {
			e.printStackTrace();
			System.out.println("ssss");
		}
		return new String(ret);
	}



	public static boolean startsWith(StringBuilder pSB, String pPrefix) {
		// indexOf scans the whole builder and is true only when the first hit is at 0. An empty
		// prefix always matches.
		if(pSB.indexOf(pPrefix)==0)
			return true;
		return false;
	}


	public static boolean endsWith(StringBuilder pSB, String pSuffix) {
		// An empty suffix matches because lastIndexOf("") returns the length.
		final int pos = pSB.lastIndexOf(pSuffix);
		if(pos>=0 && pos==pSB.length()-pSuffix.length())
			return true;
		return false;
	}

}// END CLASS

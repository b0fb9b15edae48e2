package jc.lib.lang.string;

import java.util.ArrayList;
import java.util.function.Predicate;

public final class JcUStringFilter {
	private JcUStringFilter() {
	}


	
	/** Filters a given String array. 
	 * Specially usefull to remove empty Strings.
	 * The order of the original Strings is preserved in the new array.
	 * If pLines is null or empty, it will be returned as is.
	 * If pPredicates is null or empty, pLines will be returned as is. 
	 * A line is removed if any of the predicates matches it.
	 * 
	 * @param pLines : Strings to filter
	 * @param pPredicates : Predicates to filter through. Will be applied in order. Those may be the constants of this class, like e.g. {@link #FILTER_EMPTY}
	 * @return
	 */
	@SafeVarargs
	public static String[] filter(final String[] pLines, Predicate<String>...pPredicates) {
		// The same array instance is returned, not a copy, when there is nothing to filter.
		if(pLines==null||pLines.length<1) return pLines;
		if(pPredicates==null||pPredicates.length<1) return pLines;
		final ArrayList<String> filtered = new ArrayList<String>(pLines.length);
		cLine:for(String line:pLines) {
			// The first matching predicate drops the line, and later predicates are not evaluated
			// for it.
			for(Predicate<String> p:pPredicates)
				if(p.test(line))
					continue cLine;
			filtered.add(line);
		}//ENDOF lines
		final String[] ret = new String[filtered.size()];
		filtered.toArray(ret);
		return ret;
		
	}

	

	/** Predicates matching null, empty or blank Strings */
	public static Predicate<String> FILTER_NULL = (String p)->{return p==null;};
	public static Predicate<String> FILTER_EMPTY = (String p)->{return p==null||p.length()<1;};
	/**
	 * trim removes chars up to and including space, so lines of only whitespace or control chars
	 * count as empty.
	 */
	public static Predicate<String> FILTER_TRIM_EMPTY = (String p)->{return p==null||p.trim().length()<1;};
}

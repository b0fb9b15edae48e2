package jc.lib.container.array;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/**
 * Iterator over an array; a null array counts as empty.
 */
public class JcArrayIterator {

	public static <T> Iterator<T> of(final T[] pItems) {
		return pItems == null ? Collections.emptyIterator() : Arrays.asList(pItems).iterator();
	}

}

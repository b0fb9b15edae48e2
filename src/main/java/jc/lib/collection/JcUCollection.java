package jc.lib.collection;

import java.util.Collection;
import java.util.HashSet;

public class JcUCollection {

	/**
	 * Puts pCollection into a HashSet first, so each lookup is fast
	 */
	public static <T> boolean containsAll_hashed(final Collection<T> pCollection, final Collection<?> pItems) {
		return new HashSet<>(pCollection).containsAll(pItems);
	}

}

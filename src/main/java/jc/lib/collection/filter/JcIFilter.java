package jc.lib.collection.filter;

import jc.lib.container.collection.list.array.JcArrayList;

public interface JcIFilter<T> {
	/**
	 * @return the items to show
	 */
	JcArrayList<T> filter(Iterable<T> pItems);
}

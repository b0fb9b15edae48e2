/*
 * Full list contract joining the read and write views, and adding iteration, a java.util.List view
 * through JcListAdapter, and sorting into a new ArrayList.
 */
package jc.lib.container.collection.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import jc.lib.container.collection.list.array.adapters.JcListAdapter;
import jc.lib.container.collection.list.iterator.JcListIterator;

public interface JcIList<T> extends JcIImmutableList<T>, JcIMutableList<T> {

	@Override
	default JcListIterator<T> getIterator() {
		return new JcListIterator<>(this);
	}

	default JcListAdapter<T> asList() {
		return new JcListAdapter<>(this);
	}

	/**
	 * Provides a list that is already sorted and does not change the collection
	 * 
	 */
	default ArrayList<T> sort(Comparator<T> pComparator) {
		// Copies through the adapter first, so Collections.sort reorders only the copy and the
		// list keeps its order.
		final ArrayList<T> ret = new ArrayList<>(this.asList());
		Collections.sort(ret, pComparator);
		return ret;
	}

}

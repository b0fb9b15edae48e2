/*
 * Collection contract for item count, emptiness, iteration, array copies and copying the items
 * into a java.util collection.
 */
package jc.lib.container.collection;

import java.util.Collection;
import java.util.Iterator;

public interface JcICollection<T> extends Iterable<T>, JcIArrayProjectable<T> {

	int getItemCount();

	boolean isEmpty();

	Iterator<T> getIterator();

	void copyTo(Collection<T> pCollection);

}

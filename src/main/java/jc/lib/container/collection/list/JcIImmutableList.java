/*
 * Read-only list contract built on index lookups and identifier-based matching. Each overload
 * without a JcIIdentifier argument forwards to its explicit-identifier counterpart with
 * getIdentifier(), so the collection's current rule, possibly a temporary one, decides what
 * matches. The null-returning accessors derive their results only from getItemCount and
 * getItem(int).
 */
package jc.lib.container.collection.list;

import java.util.function.Predicate;

import jc.lib.container.collection.identity.collection.JcITemporarilyIdentifiableCollection;
import jc.lib.container.collection.identity.identifiers.JcIIdentifier;
import jc.lib.lang.lambdas.JcULambda;

public interface JcIImmutableList<T> extends JcITemporarilyIdentifiableCollection<T> {

	int getFirstIndexOf(JcIIdentifier pIdentifier, Object pItem);

	default int getFirstIndexOf(Object o) {
		return getFirstIndexOf(getIdentifier(), o);
	}

	int getLastIndexOf(JcIIdentifier pIdentifier, Object item);

	default int getLastIndexOf(T item) {
		return getLastIndexOf(getIdentifier(), item);
	}

	int[] getIndicesOf(JcIIdentifier pIdentifier, Object pItem);

	default int[] getIndicesOf(T pItem) {
		return getIndicesOf(getIdentifier(), pItem);
	}

	boolean containsItem(Predicate<T> pPredicate);

	boolean containsItem(JcIIdentifier pIdentifier, Object item);

	default boolean containsItem(Object item) {
		return containsItem(getIdentifier(), item);
	}

	boolean containsItems_all(JcIIdentifier pIdentifier, Object... items);

	default boolean containsItems_all(Object... items) {
		return containsItems_all(getIdentifier(), items);
	}

	boolean containsItems_all(JcIIdentifier pIdentifier, Iterable<?> items);

	default boolean containsItems_all(Iterable<?> pItems) {
		return containsItems_all(getIdentifier(), pItems);
	}

	boolean containsItems_one(JcIIdentifier pIdentifier, Object... items);

	default boolean containsItems_one(Object... items) {
		return containsItems_one(getIdentifier(), items);
	}

	boolean containsItems_one(JcIIdentifier pIdentifier, Iterable<?> items);

	default boolean containsItems_one(Iterable<? extends T> pItems) {
		return containsItems_one(getIdentifier(), pItems);
	}

	T getItem(int index);

	default T getItemSafe(final int pIndex) {
		// Returns null instead of calling getItem for a negative index or one at or past the
		// count; with 3 items, index 3 yields null and index 2 yields getItem(2).
		return pIndex >= 0 && getItemCount() > pIndex ? getItem(pIndex) : null;
	}

	default T getFirstItem() {
		// An empty list yields null, so a null result can also mean that the first item is itself
		// null.
		return getItemCount() < 1 ? null : getItem(0);
	}

	default T getLastItem() {
		final int count = getItemCount();
		// With 4 items the last index is 3; a count below 1 yields null without calling getItem.
		return count < 1 ? null : getItem(count - 1);
	}

	JcIImmutableList<T> getItems(int startIndex, int endIndex);

	T getItem(JcULambda.JcIndexedPredicate<T> pPredicate);

	T getItem(JcIIdentifier pIdentifier, T pItem);

	default T getItem(T pItem) {
		return getItem(getIdentifier(), pItem);
	}

}

/*
 * Write contract for identifier-aware lists. As on the read side, every overload without a
 * JcIIdentifier forwards to its explicit counterpart using getIdentifier(), so replacing, unique
 * adds, removals and retains all match items with the collection's current rule. The positional
 * helpers removeFirstItem and removeLastItem are built on getItemCount and removeItem(int).
 */
package jc.lib.container.collection.list;

import java.util.Collection;
import java.util.Enumeration;

import jc.lib.container.collection.identity.collection.JcITemporarilyIdentifiableCollection;
import jc.lib.container.collection.identity.identifiers.JcIIdentifier;
import jc.lib.container.collection.list.array.enums.JcEArrayListRemovalMode;

public interface JcIMutableList<T> extends JcITemporarilyIdentifiableCollection<T> {

	void setRemovalMode(final JcEArrayListRemovalMode pRemovalMode);

	JcEArrayListRemovalMode getRemovalMode();

	boolean addItem(final T pItem);

	boolean addItem(final int pIndex, final T pItem);

	boolean addItemReplace(JcIIdentifier pIdentifier, T pItem);

	/**
	 * Passes the current identifier, so which existing item counts as a match for replacement
	 * follows getIdentifier().
	 */
	default boolean addItemReplace(final T item) {
		return addItemReplace(getIdentifier(), item);
	}

	/**
	 * addItems comes in array, Collection, Enumeration and Iterable forms, plus two indexed forms;
	 * none of them takes an identifier.
	 */
	boolean addItems(T... pItems);

	boolean addItems(Collection<? extends T> pCollection);

	boolean addItems(Enumeration<? extends T> pEnumeration);

	boolean addItems(Iterable<? extends T> pIterable);

	boolean addItems(int index, T... elements);

	boolean addItems(int index, Collection<? extends T> c);

	boolean addItemUnique(final JcIIdentifier pIdentifier, final T pItem);

	/**
	 * Like addItemReplace, the match test for uniqueness is whatever getIdentifier() returns when
	 * the call is made.
	 */
	default boolean addItemUnique(final T item) {
		return addItemUnique(getIdentifier(), item);
	}

	boolean addItemsUnique(final JcIIdentifier pIdentifier, final T... pItems);

	default boolean addItemsUnique(final T... pItems) {
		return addItemsUnique(getIdentifier(), pItems);
	}

	boolean addItemsUnique(final JcIIdentifier pIdentifier, final Collection<? extends T> pCollection);

	default boolean addItemsUnique(final Collection<? extends T> pCollection) {
		return addItemsUnique(getIdentifier(), pCollection);
	}

	boolean addItemsUnique(final JcIIdentifier pIdentifier, final Enumeration<? extends T> pEnumeration);

	default boolean addItemsUnique(final Enumeration<? extends T> pEnumeration) {
		return addItemsUnique(getIdentifier(), pEnumeration);
	}

	boolean addItemsUnique(final JcIIdentifier pIdentifier, final Iterable<? extends T> pIterable);

	default boolean addItemsUnique(final Iterable<? extends T> pIterable) {
		return addItemsUnique(getIdentifier(), pIterable);
	}

	/**
	 * setItems has no identifier variants and no defaults, so each of its four input forms is left
	 * to implementations.
	 */
	boolean setItems(T... pItems);

	boolean setItems(Collection<? extends T> pCollection);

	boolean setItems(Enumeration<? extends T> pEnumeration);

	boolean setItems(Iterable<? extends T> pIterable);

	T setItem(T pItem, int pIndex);

	T removeItem(int index);

	T removeItem(JcIIdentifier pIdentifier, T pItem, int pStopAfterRemovals);

	default T removeItem(T pItem, int pStopAfterRemovals) {
		return removeItem(getIdentifier(), pItem, pStopAfterRemovals);
	}

	default T removeItem(T item) {
		// Passes Integer.MAX_VALUE, the largest int, as pStopAfterRemovals, whereas removeItem(T,
		// int) lets the caller choose that value.
		return removeItem(getIdentifier(), item, Integer.MAX_VALUE);
	}

	default T removeFirstItem() {
		// Returns null on an empty list instead of calling removeItem(0); a null result can also
		// be a removed null item.
		return getItemCount() < 1 ? null : removeItem(0);
	}

	default T removeLastItem() {
		final int count = getItemCount();
		// Reads the count once; with 5 items this removes index 4, and with 0 it returns null
		// without removing anything.
		return count < 1 ? null : removeItem(count - 1);
	}

	boolean removeItems(JcIIdentifier pIdentifier, T... pItems);

	default boolean removeItems(T... pItems) {
		return removeItems(getIdentifier(), pItems);
	}

	boolean removeItems(JcIIdentifier pIdentifier, Collection<? extends T> pCollection);

	default boolean removeItems(Collection<? extends T> pItems) {
		return removeItems(getIdentifier(), pItems);
	}

	boolean removeItems(JcIIdentifier pIdentifier, Enumeration<? extends T> pEnumeration);

	default boolean removeItems(Enumeration<? extends T> pItems) {
		return removeItems(getIdentifier(), pItems);
	}

	boolean removeItems(JcIIdentifier pIdentifier, Iterable<? extends T> pIterable);

	default boolean removeItems(Iterable<? extends T> pItems) {
		return removeItems(getIdentifier(), pItems);
	}

	/**
	 * Takes neither an identifier nor items, unlike the removeItems and retainItems families.
	 */
	boolean removeAllItems();

	/**
	 * retainItems mirrors removeItems in its four input forms, each with an explicit-identifier
	 * variant and a default that uses getIdentifier().
	 */
	boolean retainItems(JcIIdentifier pIdentifier, T... items);

	default boolean retainItems(T... items) {
		return retainItems(getIdentifier(), items);
	}

	boolean retainItems(JcIIdentifier pIdentifier, Collection<? extends T> items);

	default boolean retainItems(Collection<? extends T> items) {
		return retainItems(getIdentifier(), items);
	}

	boolean retainItems(JcIIdentifier pIdentifier, Enumeration<? extends T> items);

	default boolean retainItems(Enumeration<? extends T> items) {
		return retainItems(getIdentifier(), items);
	}

	boolean retainItems(JcIIdentifier pIdentifier, Iterable<? extends T> items);

	default boolean retainItems(Iterable<? extends T> items) {
		return retainItems(getIdentifier(), items);
	}

}

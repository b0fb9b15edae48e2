/*
 * Maps each key to a list of values, creating the list on the first insert through getListFor. It
 * implements Map, but calls that need a single value per key throw, such as get, entrySet, values
 * and the Map form of putAll; put and remove return null. size counts keys, while getItemCount
 * sums the values across all lists. The backing map is a HashMap, or a TreeMap on request.
 */
package jc.lib.collection.map;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedMethodException;
import jc.lib.lang.string.JcUStringBuilder;

public class JcMultiMap<K, V> implements Iterable<JcArrayList<V>>, Serializable, Map<K, V> {

	private static final long serialVersionUID = -5957723898350358328L;
	private final Map<K, JcArrayList<V>> mMap;

	public JcMultiMap() {
		this(false);
	}

	public JcMultiMap(final boolean pTreeBackingMap) {
		this.mMap = pTreeBackingMap ? new TreeMap<>() : new HashMap<>();
	}
	/**
	 * Lazily creates and stores an empty list for a key, so every put path appends to the same
	 * list instance held in the map.
	 */
	private JcArrayList<V> getListFor(K pKey) {
		JcArrayList<V> list = this.mMap.get(pKey);
		if (list == null) {
			list = new JcArrayList<V>();
			this.mMap.put(pKey, list);
		}
		return list;
	}

	/**
	 * Always returns null, because no single previous value is replaced.
	 */
	@Override
	public V put(K pKey, V pValue) {
		final JcArrayList<V> list = getListFor(pKey);
		list.addItem(pValue);
		return null; // TODO makes no sense for multimap!
	}

	public V putUnique(K pKey, V pValue) {
		final JcArrayList<V> list = getListFor(pKey);
		list.addItemUnique(pValue);
		return null; // TODO makes no sense for multimap!
	}

	public V putAll(K pKey, Iterable<V> pValues) {
		final JcArrayList<V> list = getListFor(pKey);
		list.addItems(pValues);
		return null; // TODO makes no sense for multimap!
	}

	public V putAll(K pKey, V... pValues) {
		final JcArrayList<V> list = getListFor(pKey);
		list.addItems(pValues);
		return null; // TODO makes no sense for multimap!
	}

	/**
	 * Returns the stored list itself, or null for a key never put, so callers must check for null,
	 * and edits to the list go straight into the map.
	 */
	public JcArrayList<V> getValues(K pKey) {
		return this.mMap.get(pKey);
	}

	/**
	 * Builds a new set from the list, so duplicates collapse and an unknown key gives an empty set
	 * rather than null.
	 */
	public HashSet<V> getUniqueValues(K pKey) {
		final JcArrayList<V> list = this.mMap.get(pKey);
		if (list == null) return new HashSet<>();
		return new HashSet<>(list.asList());
	}

	public V getFirstValue(K pKey) {
		final JcArrayList<V> list = getValues(pKey);
		if (list == null || list.getItemCount() < 1) return null;
		return list.getItem(0);
	}

	public Set<K> getAllKeys() {
		return this.mMap.keySet();
	}

	/**
	 * Concatenates all lists into a fresh list, following the backing map's key order.
	 */
	public JcArrayList<V> getAllValues() {
		final JcArrayList<V> ret = new JcArrayList<>();
		for (JcArrayList<V> list : this.mMap.values()) {
			ret.addItems(list);
		}
		return ret;
	}

	public void removeAllItems() {
		this.mMap.clear();
	}

	@Override
	public Iterator<JcArrayList<V>> iterator() {
		return this.mMap.values().iterator();
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		for (K key : this.mMap.keySet()) {
			sb.append(key + ": [");
			final JcArrayList<V> values = getValues(key);
			sb.append(JcUStringBuilder.buildFromIterable(", ", values));
			sb.append("]\n");
		}
		// Drops the final newline; with no keys the builder is empty and is left as is.
		if (sb.length() > 1) sb.setLength(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * Sums the list lengths; for example, main's data gives 13 values under 5 keys.
	 */
	public int getItemCount() {
		int c = 0;
		for (JcArrayList<V> x : this.mMap.values()) {
			c += x.getItemCount();

		}
		return c;
	}

	public void removeKey(K pKey) {
		this.mMap.remove(pKey);
	}

	/**
	 * Leaves the key mapped even if its list becomes empty, so size and containsKey still count
	 * it.
	 */
	public void removeItem(K pKey, V pItem) {
		final JcArrayList<V> values = this.mMap.get(pKey);
		if (values != null) {
			values.removeItem(pItem);
		}

	}

	@Override
	public void clear() {
		this.mMap.clear();
	}

	@Deprecated
	@Override
	public Set<Entry<K, V>> entrySet() {
		throw new JcXNotImplementedMethodException();
	}

	@Deprecated
	@Override
	public V get(Object pKey) {
		throw new JcXNotImplementedMethodException();
	}

	@Override
	public boolean isEmpty() {
		return this.mMap.isEmpty();
	}

	@Override
	public Set<K> keySet() {
		return this.mMap.keySet();
	}

	@Deprecated
	@Override
	public void putAll(Map<? extends K, ? extends V> pMap) {
		throw new JcXNotImplementedMethodException();
	}

	@Override
	public V remove(Object pKey) {
		this.mMap.remove(pKey);
		return null;
	}

	@Override
	public int size() {
		return this.mMap.size();
	}

	@Deprecated
	@Override
	public Collection<V> values() {
		throw new JcXNotImplementedMethodException();
	}

	@Override
	public boolean containsKey(Object pKey) {
		return this.mMap.containsKey(pKey);
	}

	/**
	 * pValue must not be null, because equals is called on it; the method scans each list in turn
	 * and stops at the first match.
	 */
	@Override
	public boolean containsValue(final Object pValue) {
		for (final JcArrayList<V> list : this.mMap.values())
			for (final V item : list)
				if (pValue.equals(item))
					return true;
		return false;
	}

	/**
	 * The null key works here because the default backing map is a HashMap, which accepts null
	 * keys.
	 */
	public static void main(String[] args) {
		JcMultiMap<String, String> map = new JcMultiMap<>();
		map.put("Smith", "Alice");
		map.put("Smith", "Bob");
		map.put("Smith", "Carol");
		map.put("Smith", "Dave");
		map.put("Jones", "Eve");
		map.put("Jones", "Frank");
		map.put("Brown", "Grace");
		map.put("Brown", "Heidi");
		map.put("", "Ivan");
		map.put("", "Judy");
		map.put(null, "Mallory");
		map.put(null, "Oscar");
		map.put(null, "Peggy");
		for (String key : map.getAllKeys()) {
			final JcArrayList<String> values = map.getValues(key);
			System.out.println("Key: " + key + " (" + values.getItemCount() + ")");
			for (String value : values) {
				System.out.println("\t" + value);
			}
		}
		System.out.println("Done.");
	}

	@Deprecated
	@Override
	public boolean remove(Object key, Object value) {
		throw new JcXNotImplementedMethodException();
	}

}

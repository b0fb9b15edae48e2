/*
 * Counts occurrences per key by keeping a mutable long holder for each key in a backing map, so an
 * update changes the holder in place instead of putting a new value. A count starts at the first
 * change added, may go negative, and its key is never removed. Counts are read by direct lookup,
 * through views of the backing map, as a sorted snapshot list, or as a tree keyed by count.
 */
package jc.lib.collection.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import jc.lib.collection.tuples.JcPair;
import jc.lib.math.JcUMath;

/**
 * This MAP is for counting objects.
 * A HashMap with mutable counters.
 */
public class JcCountingMap<TKey> {

	private Map<TKey, MutableLongHolder> mMap;

	/**
	 * Each key gets one holder, so increaseCounter can add to the count without a second map
	 * write; compareTo orders holders by their count.
	 */
	public static class MutableLongHolder implements Comparable<MutableLongHolder> {
		long longValue;

		public MutableLongHolder(long pInitValue) {
			this.longValue = pInitValue;
		}

		public long getLongValue() {
			return longValue;
		}

		@Override
		public int compareTo(MutableLongHolder pO) {
			return Long.compare(this.longValue, pO.longValue);
		}
	}

	public static void main(String[] args) {
		JcCountingMap<Long> m = new JcCountingMap<>();
		m.increaseCounter(1L, 1L);
		m.increaseCounter(2L, 2L);
		m.increaseCounter(3L, 1L);
		m.increaseCounter(4L, 1L);
		System.out.println("Normal:");
		for (Map.Entry<Long, JcCountingMap.MutableLongHolder> es : m.entrySet()) {
			System.out.println("\t" + es.getKey() + "\t" + es.getValue().longValue);
		}
		System.out.println("Reversed:");
		for (Map.Entry<Long, Long> es : m.createReversedTree().entrySet()) {
			System.out.println("\t" + es.getKey() + "\t" + es.getValue());

		}
	}

	/**
	 * Uses the given map itself as storage, so a TreeMap yields keys in sorted order and outside
	 * changes to that map show here.
	 */
	public JcCountingMap(Map<TKey, MutableLongHolder> pMap) {
		mMap = pMap;
	}

	public JcCountingMap() {
		this(new HashMap<TKey, JcCountingMap.MutableLongHolder>());
	}

	/**
	 * Returns the count after the change; for an absent key the change itself becomes the initial
	 * count, so decrementing a new key gives -1.
	 */
	public long increaseCounter(TKey pKey, long pChange) {
		MutableLongHolder oldValue = this.mMap.get(pKey);
		if (oldValue == null) {
			this.mMap.put(pKey, new MutableLongHolder(pChange));
			return pChange;
		}
		oldValue.longValue += pChange;
		return oldValue.longValue;
	}

	public long incrementCounter(TKey pKey) {
		return increaseCounter(pKey, 1L);
	}

	public long decrementCounter(TKey pKey) {
		return increaseCounter(pKey, -1L);
	}

	public JcCountingMap<TKey> addIterables(Iterable<TKey> pItems) {
		for (TKey tKey : pItems) {
			incrementCounter(tKey);
		}
		return this;
	}

	public long getCounter(TKey pItem, long pDefaultIfNotFound) { // primitiv -> nicht null!
		MutableLongHolder value = this.mMap.get(pItem);
		if (value == null) return pDefaultIfNotFound;
		return value.longValue;
	}

	public Long getCounter(TKey pItem) { // wrapped, may be null for "not found"
		MutableLongHolder value = this.mMap.get(pItem);
		if (value == null) return null;
		return value.longValue;
	}

	/**
	 * Copies each entry into a JcPair holding the count at call time, so later counting does not
	 * alter the returned list.
	 */
	public ArrayList<? extends Map.Entry<TKey, Long>> getSortedList() {
		final ArrayList<Map.Entry<TKey, MutableLongHolder>> list = new ArrayList<>(this.mMap.entrySet());

		final ArrayList<JcPair<TKey, Long>> ret = new ArrayList<>(list.size());
		for (int i = 0; i < list.size(); i++) {
			final Map.Entry<TKey, MutableLongHolder> entry = list.get(i);
			final JcPair<TKey, Long> newEntry = new JcPair<>(entry.getKey(), entry.getValue().longValue);
			ret.add(i, newEntry);
		}
		// The arguments are swapped (q before p), so the list runs opposite to compareLong's
		// order; that puts the highest count first when compareLong orders like Long.compare.
		ret.sort((p, q) -> JcUMath.compareLong(q.getValue(), p.getValue()));
		return ret;
	}

	/**
	 * Convenience function for map-like access
	 */
	public Set<Map.Entry<TKey, MutableLongHolder>> entrySet() {
		return this.mMap.entrySet();
	}

	public Set<TKey> keySet() {
		return this.mMap.keySet();
	}

	public Collection<MutableLongHolder> values() {
		return this.mMap.values();
	}

	/**
	 * Inverts the map to count -> key. Keys that share a count are merged: numeric keys are summed
	 * in the earlier key's boxed type, and any other key replaces the earlier one. In main, keys
	 * 1..4 with counts 1,2,1,1 give 1 -> 8 and 2 -> 2.
	 */
	public TreeMap<Long, TKey> createReversedTree() {
		final TreeMap<Long, TKey> ret = new TreeMap<>();
		for (Map.Entry<TKey, MutableLongHolder> es : this.entrySet()) {
			final TKey key = es.getKey();
			final Long value = es.getValue().longValue;
			final TKey prevKey = ret.get(value);
			TKey newKey = null;
			if (prevKey instanceof Byte) newKey = (TKey) (Byte) (byte) (((Byte) prevKey).longValue() + ((Number) key).longValue());
			else if (prevKey instanceof Short) newKey = (TKey) Short.valueOf((short) (((Short) prevKey).longValue() + ((Number) key).longValue()));
			else if (prevKey instanceof Integer) newKey = (TKey) Integer.valueOf((int) (((Integer) prevKey).longValue() + ((Number) key).longValue()));
			else if (prevKey instanceof Long) newKey = (TKey) Long.valueOf((((Long) prevKey).longValue() + ((Number) key).longValue()));
			else if (prevKey instanceof Float) newKey = (TKey) Float.valueOf((((Float) prevKey).floatValue() + ((Number) key).floatValue()));
			else if (prevKey instanceof Double) newKey = (TKey) Double.valueOf((((Double) prevKey).doubleValue() + ((Number) key).doubleValue()));
			if (newKey == null) newKey = key;
			ret.put(value, newKey);
		}
		return ret;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		for (Map.Entry<TKey, Long> e : this.getSortedList()) {
			sb.append("\t" + e.getKey() + " ->\t" + e.getValue() + "\n");
		}
		return sb.toString();
	}
}

/*
 * Maps each key to a TreeSet of distinct values, so values under one key stay in sorted order and
 * repeated puts collapse. A key's set is created on first put; removing values can leave an empty
 * set that still counts as a key and is still iterated. Iteration yields the per-key sets, not
 * single values.
 */
package jc.lib.collection.set;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jc.lib.container.collection.list.array.JcArrayList;

public class JcMultiSet <K,V>
implements Iterable <TreeSet <V> > {

	final HashMap <K, TreeSet <V> > mMap = new HashMap<>();

	public void put(K pKey, V pValue) {
		TreeSet <V> list = mMap.get(pKey);
		if(list == null) {
			list = new TreeSet<>();
			mMap.put(pKey, list);
		}
		if(!(list.contains(pValue)))
			list.add(pValue);
	}
	public JcArrayList<V> getValues(K pKey) {
		final JcArrayList<V> ret = new JcArrayList<>();
		ret.addItems(mMap.get(pKey));
		return ret;
	}
	public TreeSet<V> getValueSet(K pKey) {
		// Returns the live set, so changes to it show in this multi-set; null for a key never put.
		return mMap.get(pKey);
	}
	public Set<K> getAllKeys() {
		return mMap.keySet();
	}
	public JcArrayList<V> getAllValues() {
		final JcArrayList<V> ret = new JcArrayList<>();
		for(TreeSet<V> list : mMap.values()) {
			ret.addItems(list);
		}
		return ret;
	}
	public void remove(K pKey, V pValue) {
		TreeSet<V> list = mMap.get(pKey);
		if(list != null)
			list.remove(pValue);
	}
	public void removeAllItems() {
		mMap.clear();
	}
	/**
	 * A value stored under two keys is counted twice.
	 */
	public int getItemCount() {
		int counter=0;
		for(TreeSet <V> list : mMap.values())
			counter += list.size();
		return counter;
	}

	@Override public Iterator<TreeSet<V>> iterator() {
		return mMap.values().iterator();
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder("[");
		boolean foundOuter = false;
		for(final Map.Entry<K, TreeSet<V>> e : mMap.entrySet()) {
			foundOuter = true;
			sb.append(e.getKey() + "=>(");
			boolean foundInner = false;
			for(V v : e.getValue()) {
				foundInner = true;
				sb.append(v+",");
			}
			// Drops the trailing comma; with entries a=>{1,2}, the comma after 2 and later the
			// final ", " are cut, giving [a=>(1,2)].
			if(foundInner)
				sb.setLength(sb.length()-1);
			sb.append("), ");
		}
		if(foundOuter)
			sb.setLength(sb.length()-2);
		return sb+"]";
	}

	public void removeKey(K pKey) {
		mMap.remove(pKey);
	}
	public void removeItem(K pKey, V pItem) {
		TreeSet <V> list = mMap.get(pKey);
		if(list != null)
			list.remove(pItem);
	}
}

/*
 * HashMap subclass that adds no behavior, only a fixed serialization version id.
 */
package jc.lib.collection.map;

import java.util.HashMap;

public class JcHashMap<K, V> extends HashMap<K, V> {
	private static final long serialVersionUID = 1L;
}

/*
 * Keeps a static registry of long IDs per class plus one global set, shared across threads.
 * getUniqueIdForClass draws random non-negative values until one is absent from that class's set,
 * then registers it. registerId adds an ID to the class set and the global set, unregisterId
 * removes it only from the class set, and getClassById searches class sets before the global one.
 */
package jc.lib.math.identification;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class helps classes distinguish their own IDs
 * from those used by other classes. It will also generate them.
 *
 */
public class JcIdManager {
	public static class GlobalPool {}
	private static final ConcurrentHashMap<Class<?>, Set<Long>>	sClass2Set	= new ConcurrentHashMap<>();
	private static final Set<Long>								sGlobalSet	= Collections.synchronizedSet(new HashSet<>());

	private static Set<Long> getSetForClass(Class<?> pClass, boolean pCreate) {
		// A null class means the global set.
		if (pClass == null) return sGlobalSet; // global
		// When pCreate is false the function yields null, so computeIfAbsent stores nothing and an
		// unknown class gets null.
		return sClass2Set.computeIfAbsent(pClass, k -> pCreate ? Collections.synchronizedSet(new HashSet<Long>()) : null);
	}

	public static long getUniqueIdForClass(Class<?> pClass) {
		final Set<Long> set = getSetForClass(pClass, true);
		synchronized (set) {
			while (true) {
				// Math.random lies in [0,1), so r is never negative; uniqueness is checked only
				// against this class's set, not the global one.
				final long  r = (long) (Math.random() * Long.MAX_VALUE);
				final Long	s = r;
				if (!set.contains(s)) {
					registerId(pClass, s);
					return s;
				}
			} // while true
		} // synch
	} // getUniqueIdForClass(Class<?>)

	public static void registerId(Class<?> pClass, Long pID) {
		if (pClass == null) { sGlobalSet.add(pID); return; } // global
		// An ID for a class that never called getUniqueIdForClass has no set yet, so it is dropped
		// and not added globally either.
		final Set<Long> set = getSetForClass(pClass, false);
		if (set == null) return;
		set.add(pID);
		sGlobalSet.add(pID);
	}

	public static void registerId(Class<?> pClass, long pID) {
		registerId(pClass, (Long) pID);
	}

	public static void unregisterId(Class<?> pClass, Long pID) {
		// No path in this class removes an ID from the global set.
		if (pClass == null) return; // global
		final Set<Long> set = getSetForClass(pClass, false);
		if (set == null) return;
		set.remove(pID);
	}

	public static void unregisterId(Class<?> pClass, long pID) {
		unregisterId(pClass, (Long) pID);
	}

	public static Class<?> getClassById(Long pID) {
		// ConcurrentHashMap iteration order is not fixed, so an ID held by several classes may
		// resolve to any of them.
		for (final Map.Entry<Class<?>, Set<Long>> e : sClass2Set.entrySet())
			if (e.getValue().contains(pID))
				return e.getKey();

		if (sGlobalSet.contains(pID))
			return GlobalPool.class;
		return null;
	}

	public static Class<?> getClassById(long pID) {
		return getClassById(Long.valueOf(pID));
	}
}

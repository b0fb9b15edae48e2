package jc.lib.lang.variable;

/** An enum-like type with its own order, used by JcUObject.compareTo / compareToEnum. */
public interface JcIComparableEnum<T> {
	int compareToEnum(T pOther);
}

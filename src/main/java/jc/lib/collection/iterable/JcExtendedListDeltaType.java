/*
 * Classifies list-delta entries into five kinds, refining the base EQUAL kind into EQUAL or
 * CHANGED with a caller-supplied test, and gives each kind a fixed display colour.
 */
package jc.lib.collection.iterable;

import java.awt.Color;

import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;
import jc.lib.lang.lambdas.JcULambda;

public enum JcExtendedListDeltaType {
	$INVALID$,
	OLD_MISSING,
	NEW_ADDED,
	EQUAL,
	CHANGED, ;

	public Color getColor() {
		switch (this) {
		case $INVALID$:
			return Color.MAGENTA;
		case OLD_MISSING:
			return Color.RED;
		case NEW_ADDED:
			return Color.YELLOW;
		case EQUAL:
			return Color.GREEN;
		case CHANGED:
			return Color.ORANGE;
		default:
			throw new JcXNotImplementedCaseException(this);
		}
	}

	/**
	 * Passes every kind except EQUAL straight through; for EQUAL it runs the comparator on the old
	 * and new values, where true gives EQUAL and false gives CHANGED.
	 */
	public static <T> JcExtendedListDeltaType of(JcListDelta<T> pDelta, JcULambda.JcLambda_TTrBool<T> pComparator) {
		switch (pDelta.mType) {
		case $INVALID$:
			return $INVALID$;
		case OLD_MISSING:
			return OLD_MISSING;
		case NEW_ADDED:
			return NEW_ADDED;
		case EQUAL:
			return pComparator.run(pDelta.mOldValue, pDelta.mNewValue) ? EQUAL : CHANGED;
		default:
			throw new JcXNotImplementedCaseException(pDelta.mType);
		}
	}

	public static <T extends Comparable<T>> JcExtendedListDeltaType of(JcListDelta<T> pDelta) {
		return of(pDelta, (p, q) -> p.compareTo(q) == 0);
	}

}

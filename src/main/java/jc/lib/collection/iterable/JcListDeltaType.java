/*
 * Lists the kinds a list-delta entry can have and gives each a fixed display colour, with MAGENTA
 * for $INVALID$ and an exception for any unhandled constant.
 */
package jc.lib.collection.iterable;

import java.awt.Color;

import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;
import jc.lib.lang.interfaces.tagging.JcITag;

public enum JcListDeltaType implements JcITag.HasColor {
	$INVALID$,

	OLD_MISSING,
	NEW_ADDED,
	EQUAL, ;

	@Override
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
		default:
			throw new JcXNotImplementedCaseException(this);
		}
	}
}

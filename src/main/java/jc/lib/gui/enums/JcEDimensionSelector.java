/*
 * Selects which of a component's size hints (minimum, preferred, maximum) to read. Combined
 * selections gather several hints and leave the choice between them to
 * JcUComponent.getExtremumDimension.
 */
package jc.lib.gui.enums;

import java.awt.Component;
import java.awt.Dimension;

import jc.lib.gui.util.JcUComponent;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;
import jc.lib.math.enums.JcEExtremumSelector;

/**
 * JcEDimensionSelector provides a selective way of obtaining and working with different {@link Dimension} values from {@link Component}s.<br>
 *
 */
public enum JcEDimensionSelector {
	NONE
	, MIN
	, PREF
	, MAX
	, ALL
	, MIN_PREF
	, PREF_MAX
	;

	/**
	 * Each combined constant reports true for every hint it includes, so ALL answers true to all
	 * three checks.
	 */
	public boolean isMin () { return this==MIN||this==ALL||this==MIN_PREF; }
	public boolean isPref() { return this==PREF||this==ALL||this==MIN_PREF||this==PREF_MAX; }
	public boolean isMax () { return this==MAX||this==ALL||this==PREF_MAX; }

	/**
	 * NONE returns null, and the single-hint cases ignore pExtremumSelection. The combined cases
	 * read each size freshly from the component and pass them in min, pref, max order.
	 */
	public Dimension of(final Component pComponent, final JcEExtremumSelector pExtremumSelection) {
		final Dimension d;
		switch (this) {
		case NONE: d = null; break;
		//----------------------------
		case MIN : d = pComponent.getMinimumSize(); break;
		case PREF: d = pComponent.getPreferredSize(); break;
		case MAX : d = pComponent.getMaximumSize(); break;
		case ALL: d = JcUComponent.getExtremumDimension(pExtremumSelection, pComponent.getMinimumSize(), pComponent.getPreferredSize(), pComponent.getMaximumSize()); break;
		case MIN_PREF: d = JcUComponent.getExtremumDimension(pExtremumSelection, pComponent.getMinimumSize(), pComponent.getPreferredSize()); break;
		case PREF_MAX: d = JcUComponent.getExtremumDimension(pExtremumSelection, pComponent.getPreferredSize(), pComponent.getMaximumSize()); break;
		//----------------------------
		default: throw new JcXNotImplementedCaseException(this);
		}
		return d;
	}
}

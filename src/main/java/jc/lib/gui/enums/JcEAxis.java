/*
 * Names a layout axis, with XY meaning both axes, and picks the matching size from a Dimension.
 */
package jc.lib.gui.enums;

import java.awt.Dimension;

public enum JcEAxis {
	X
	, Y
	, XY
	;

	public boolean isX() { return this==X||this==XY; }
	public boolean isY() { return this==Y||this==XY; }

	/**
	 * Returns the width for X and the height for Y; XY has no single value, so it throws.
	 */
	public int of(final Dimension pDimension) {
		if (this==XY) throw new IllegalStateException("Cannot call 'of' on XY!");
		return isX()?pDimension.width:pDimension.height;
	};
}

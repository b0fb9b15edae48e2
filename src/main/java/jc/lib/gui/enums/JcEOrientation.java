/*
 * Orientation choices with an integer code and checks for horizontal or vertical coverage.
 */
package jc.lib.gui.enums;

public enum JcEOrientation {
	/**
	 * NONE and HORIZONTAL both carry code 0, so Code alone cannot tell them apart.
	 */
	NONE(0),
	HORIZONTAL(0),
	VERTICAL(1),
	BOTH(Integer.MAX_VALUE),;

	public final int Code;

	private JcEOrientation(final int pCode) {
		Code = pCode;
	}

	public boolean isHorizontal() {
		return this == HORIZONTAL
				|| this == BOTH;
	}

	public boolean isVertical() {
		return this == VERTICAL
				|| this == BOTH;
	}

}

/*
 * Adds a container's insets to a content size in long arithmetic and clamps each side to
 * Integer.MAX_VALUE, so a width of MAX_VALUE plus insets 5+5 stays MAX_VALUE instead of wrapping
 * negative.
 */
package jc.lib.gui.layouts;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

public class JcULayout {

	/** The size plus the container's insets, clamped to Integer.MAX_VALUE. */
	public static Dimension createInsetDimension(final Container pContainer, final int pWidth, final int pHeight) {
		final Insets ins = pContainer.getInsets();
		final long w = (long) pWidth + ins.left + ins.right;
		final long h = (long) pHeight + ins.top + ins.bottom;
		return new Dimension((int) Math.min(w, Integer.MAX_VALUE), (int) Math.min(h, Integer.MAX_VALUE));
	}

}

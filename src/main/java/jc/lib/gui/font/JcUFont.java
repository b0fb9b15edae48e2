package jc.lib.gui.font;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import jc.lib.lang.string.JcUString;

/**
 * A utility class providing static enhancements around the {@link Font} class.<br>
 *
 */
public class JcUFont {

	/** Calculates the graphical dimension a {@link String} would have if it was displayed in the given {@link Font}. */
	public static Dimension getTextDimension(final Font pFont, final String pString) {
		// Null or empty text measures 0 x 0.
		if (pString == null || pString.isEmpty()) return new Dimension(0, 0);
		final String[] lines = JcUString.toLines(pString);
		// No transform, antialiasing or fractional metrics, so results may differ slightly from a
		// Graphics that draws with those hints.
		final FontRenderContext frc = new FontRenderContext(null, false, false);
		double maxW = 0;
		double height = 0;
		// Lines are stacked: width is the widest line, height is the sum of line heights.
		for (final String s : lines) {
			final Rectangle2D bounds = pFont.getStringBounds(s, frc);
			maxW = Math.max(maxW, bounds.getWidth());
			height += bounds.getHeight();
		}
		// Width is rounded up but height is truncated. Two lines of 14.2 give a height of 28, not
		// 29.
		final int w = (int) Math.ceil(maxW);
		return new Dimension(w, (int) height);
	}

	/** A shortcut calling <code>getTextDimension(*aGraphics.getFont(), *)</code>. */
	public static Dimension getTextDimension(final Graphics pGraphics, final String pString) { return getTextDimension(pGraphics.getFont(), pString); }

	/** A shortcut calling <code>getTextDimension(*)).width</code>. */
	public static int getTextWidth(final Font pFont, final String pString) { return getTextDimension(pFont, pString).width; }

	/** A shortcut calling <code>getTextDimension(*)).width</code>. */
	public static int getTextWidth(final Graphics pGraphics, final String pString) { return getTextDimension(pGraphics, pString).width; }

	/** A shortcut calling <code>getTextDimension(*)).height</code>. */
	public static int getTextHeight(final Font pFont, final String pString) { return getTextDimension(pFont, pString).height; }

	/** A shortcut calling <code>getTextDimension(*)).height</code>. */
	public static int getTextHeight(final Graphics pGraphics, final String pString) { return getTextDimension(pGraphics, pString).height; }

	/** A building block to make programming a bit easier. */
	public static Font createDefaultMonospacedFont() { return new Font("Courier New", Font.PLAIN, 12); }
}

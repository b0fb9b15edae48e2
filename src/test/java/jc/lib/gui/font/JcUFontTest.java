/*
 * Checks that the measured text height grows by one line height per line, and that deriving a font
 * sets its size and bold style.
 */
package jc.lib.gui.font;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Font;

import org.junit.jupiter.api.Test;

class JcUFontTest {

	@Test
	void fontsMeasureLinesAndDerive() {
		final Font f = new Font("Dialog", Font.PLAIN, 12);
		final Dimension one = JcUFont.getTextDimension(f, "ab");
		// Two lines must be twice the height of one line, within 2 pixels.
		assertEquals(2 * one.height, JcUFont.getTextDimension(f, "ab\ncd").height, 2);
		final Font d = JcFont.deriveFont(f, 20, true, false);
		assertEquals(20, d.getSize());
		assertEquals(Font.BOLD, d.getStyle());
	}

}

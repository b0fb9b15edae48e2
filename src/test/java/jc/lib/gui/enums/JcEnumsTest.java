/*
 * Checks that the axis constants pick a Dimension's width or height and that XY refuses to pick a
 * single value. It also checks that MIN_PREF combines the minimum and preferred sizes per axis
 * with the given extremum selector.
 */
package jc.lib.gui.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Dimension;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import jc.lib.math.enums.JcEExtremumSelector;

class JcEnumsTest {

	@Test
	void sizesAreSelectedPerAxisAndDimension() {
		assertEquals(3, JcEAxis.X.of(new Dimension(3, 4)));
		assertEquals(4, JcEAxis.Y.of(new Dimension(3, 4)));
		assertThrows(IllegalStateException.class, () -> JcEAxis.XY.of(new Dimension(3, 4)));
		final JButton b = new JButton();
		b.setMinimumSize(new Dimension(10, 50));
		b.setPreferredSize(new Dimension(30, 20));
		// MAX of minimum 10×50 and preferred 30×20 takes width 30 and height 50, while MIN takes
		// 10 and 20.
		assertEquals(new Dimension(30, 50), JcEDimensionSelector.MIN_PREF.of(b, JcEExtremumSelector.MAX));
		assertEquals(new Dimension(10, 20), JcEDimensionSelector.MIN_PREF.of(b, JcEExtremumSelector.MIN));
		assertEquals(true, JcEOrientation.BOTH.isVertical() && !JcEOrientation.HORIZONTAL.isVertical());
	}

}

/*
 * Checks the point, rectangle and extremum helpers with fixed inputs and expected results: points
 * spread evenly along a segment, bounding boxes of points and of rectangles, a signed point
 * difference, the half of a rectangle picked by a border-layout side, and the largest or smallest
 * of several values.
 */
package jc.lib.math.coordinates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

import org.junit.jupiter.api.Test;

import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;
import jc.lib.math.enums.JcEExtremumSelector;

class JcUPointTest {

	@Test
	void pointsRectanglesExtrema() {
		// Eleven points from (0,0) to (10,100) make ten equal steps of (1,10), so index 3 is
		// (3,30) and the last index lands exactly on the end point.
		final Point[] line = JcUPoint.getPointsOnLine(new Point(0, 0), new Point(10, 100), 11);
		assertEquals(11, line.length);
		assertEquals(new Point(3, 30), line[3]);
		assertEquals(new Point(10, 100), line[10]);
		// The box runs from x -2 to 10 (width 12) and from y 1 to 100 (height 99), so width and
		// height are max minus min.
		assertEquals(new Rectangle(-2, 1, 12, 99), JcUPoint.getSpaceNeeded(List.of(new Point(-2, 100), new Point(10, 1))));
		// Expected as second point minus first: (6-1, 5-10) = (5,-5).
		assertEquals(new Point(5, -5), JcUPoint.getDistance(new Point(1, 10), new Point(6, 5), null));

		// The union of (0,10,10,50) and (100,0,10,10) covers x 0..110 and y 0..60.
		assertEquals(new Rectangle(0, 0, 110, 60), JcURectangle.getSpaceNeeded(List.of(new Rectangle(0, 10, 10, 50), new Rectangle(100, 0, 10, 10))));
		final Rectangle r = new Rectangle(0, 0, 100, 80);
		assertEquals(new Rectangle(0, 0, 100, 40), JcURectangle.getPositionOnHalfOf(r, BorderLayout.NORTH));
		assertEquals(new Rectangle(50, 0, 50, 80), JcURectangle.getPositionOnHalfOf(r, BorderLayout.EAST));
		// CENTER expects a half-size rectangle (50 by 40), offset by a quarter of each side (25
		// and 20).
		assertEquals(new Rectangle(25, 20, 50, 40), JcURectangle.getPositionOnHalfOf(r, BorderLayout.CENTER));
		// A layout constant other than the four sides and CENTER expects IllegalArgumentException,
		// while a string that is no layout constant expects JcXNotImplementedCaseException.
		assertThrows(IllegalArgumentException.class, () -> JcURectangle.getPositionOnHalfOf(r, BorderLayout.LINE_START));
		assertThrows(JcXNotImplementedCaseException.class, () -> JcURectangle.getPositionOnHalfOf(r, "Up"));

		assertEquals(9, JcEExtremumSelector.MAX.getValue(3, 9, 1));
		assertEquals(-7L, JcEExtremumSelector.MIN.getValue(3L, -7L));
		// With an empty array there is nothing to compare, and MAX is expected to return
		// Integer.MIN_VALUE.
		assertEquals(Integer.MIN_VALUE, JcEExtremumSelector.MAX.getValue(new int[0]), "none: the opposite end");
		assertEquals(-1.0, JcEExtremumSelector.MAX.getValue(-3.0, -1.0), "negative values");
	}
}

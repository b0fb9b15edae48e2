/*
 * Rectangle helpers: the bounding box that covers a list of rectangles, and a half-sized sub-area
 * chosen by a BorderLayout direction string.
 */
package jc.lib.math.coordinates;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.List;

import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;

public class JcURectangle {
	public static Rectangle getSpaceNeeded(final List<Rectangle> pRectangles) {
		//Space needed for list of rectangles
		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		for ( final Rectangle rect : pRectangles) {
			if ( rect.x < minX ) 				minX = rect.x;
			if ( rect.y < minY ) 				minY = rect.y;
			// The right and bottom edges are x+width and y+height, so (0,0,10,10) and (5,5,10,10)
			// give (0,0,15,15).
			if ( maxX < rect.x+rect.width ) 	maxX = rect.x+rect.width;
			if ( maxY < rect.y+rect.height ) 	maxY = rect.y+rect.height;
		}
		return new Rectangle(minX, minY, maxX - minX, maxY-minY );
	}
	/**
	 * Results are relative to the rectangle's own origin, and its x and y are ignored; for 100x50,
	 * CENTER gives (25,12,50,25) and EAST gives (50,0,50,50).
	 */
	public static Rectangle getPositionOnHalfOf(final Rectangle pRectangle, final String pBorderLayoutDirection) {// CENTER, NORTH, SOUTH, WEST, EAST // FIRST, LAST //BEFORE, AFTER
		final int w = pRectangle.width;
		final int h = pRectangle.height;
		// The BorderLayout names are plain string constants, so the switch matches by string
		// value; a null direction throws NullPointerException.
		switch (pBorderLayoutDirection) {
		case BorderLayout.CENTER:
			return new Rectangle(w/4, h/4, w/2, h/2);
		case BorderLayout.NORTH:
			return new Rectangle(0, 0, w, h/2);
		case BorderLayout.SOUTH:
			return new Rectangle(0, h/2, w, h/2);
		case BorderLayout.WEST:
			return new Rectangle(0, 0, w/2, h);
		case BorderLayout.EAST:
			return new Rectangle(w/2, 0, w/2, h);
		// The orientation-relative names are rejected here, and any other unknown string reaches
		// the not-implemented exception.
		case BorderLayout.PAGE_START:
		case BorderLayout.LINE_START:
		case BorderLayout.PAGE_END:
		case BorderLayout.LINE_END:
			throw new IllegalArgumentException("Only explicit positions alllowed: NORTH, SOUTH, EAST, WEST, CENTER");
		default:
			throw new JcXNotImplementedCaseException(pBorderLayoutDirection);
		}
	}
}

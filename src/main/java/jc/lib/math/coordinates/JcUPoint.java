/*
 * Static helpers for java.awt.Point: a bounding rectangle for a list of points, the difference
 * between two points, and evenly spaced points along a segment. main prints the 11 points from
 * (0,0) to (10,100).
 */
package jc.lib.math.coordinates;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;

public class JcUPoint {

	public static void main(String ... args) {
		Point p0 = new Point(0,0);
		Point p1 = new Point(10, 100);

		final int steps = 11;
		Point[] points = getPointsOnLine(p0,p1, steps);

		for (int i=0; i<points.length; i++) {
			final Point point = points[i];
			System.out.println( i + "\t" + point );
		}

	}

	/**
	 * Width and height are max minus min, so the points (1,2) and (4,6) give Rectangle(1,2,3,4).
	 */
	public static Rectangle getSpaceNeeded(final List<Point> pPoints) {
		//Space needed for list of points
		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		for ( final Point point : pPoints) {
			if ( point.x < minX ) 		minX = point.x;
			if ( point.y < minY ) 		minY = point.y;
			if ( maxX < point.x  ) 		maxX = point.x;
			if ( maxY < point.y  ) 		maxY = point.y;
		}
		return new Rectangle(minX, minY, maxX - minX, maxY-minY );
	}

	/**
	 * Subtracts p1 from p2 on each axis, so (1,2) and (4,6) give (3,4); if either point is null,
	 * pReturnOnNull is returned as it is.
	 */
	public static Point getDistance(final Point p1, final Point p2, final Point pReturnOnNull) {
		if (p1 == null || p2 == null)
			return pReturnOnNull;

		return new Point(p2.x-p1.x , p2.y - p1.y);
	}
	
	/**
	 * Returns pSteps points with both ends included, where point i lies i/(pSteps-1) of the way
	 * along the delta; from (0,0) to (10,100) in 11 steps, each step adds 1 and 10.
	 */
	public static Point[] getPointsOnLine( final Point pFromPos, final Point pToPos, final int pSteps) {
		final int dx = pToPos.x - pFromPos.x;
		final int dy = pToPos.y - pFromPos.y;
		final Point[] ret = new Point[pSteps];
		final int stepsIn = pSteps -1;
		for (int i=0; i<=stepsIn; i++) {
			// Math.max keeps a pSteps of 1 from dividing by zero and yields only the start point,
			// and a pSteps of 0 returns an empty array; the int cast truncates toward zero.
			final int nx = (int)( pFromPos.x + ((float)dx / Math.max(1, stepsIn) * i) );
			final int ny = (int)( pFromPos.y + ((float)dy / Math.max(1, stepsIn) * i) );
			ret[i] = new Point(nx, ny);
		}
		return ret;
	}

}

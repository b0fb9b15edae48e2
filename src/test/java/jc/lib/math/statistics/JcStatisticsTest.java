/*
 * Expects NaN average and median while empty, then for samples 100, 2, 1, 3: count 4, range 1-100,
 * average 106/4=26.5, and median 3, the upper of the middle pair 2 and 3.
 */
package jc.lib.math.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JcStatisticsTest {

	@Test
	void summary() {
		final JcStatistics s = new JcStatistics();
		assertTrue(Double.isNaN(s.getAverage()) && Double.isNaN(s.getMedian()));
		for (final double v : new double[] { 100, 2, 1, 3 })
			s.addSample(v);
		assertEquals("4: 1-100 avg=26.5 med=3", s.toString());
	}
}

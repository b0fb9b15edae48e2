/*
 * Covers time-unit conversion, duration formatting controlled by tri-state switches, and iteration
 * over calendar days, including across a daylight-saving change.
 */
package jc.lib.lang.date;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import jc.lib.lang.JcETriState;

class JcDateTest {

	@Test
	void unitsDurationsAndDays() {
		// One minute is 60 × 10^9 nanoseconds.
		assertEquals(60_000_000_000L, JcETimeUnit.MINUTE.getRelativeDivisorTo(JcETimeUnit.NANOSECOND));
		// Conversion truncates: 90500 ms is 90 s, and the next line turns 3.5 s into 3.
		assertEquals(90, JcETimeUnit.SECOND.of(90500));
		assertEquals(3, new JcTime(3_500_000_000L, JcETimeUnit.NANOSECOND).to(JcETimeUnit.SECOND));

		final JcETriState D = JcETriState.DEFAULT, T = JcETriState.TRUE, F = JcETriState.FALSE;
		// The fifth, sixth and seventh switches force minutes, seconds and milliseconds; DEFAULT
		// in the leading four shows those larger units only when nonzero, as the hours in the
		// 3723004 ms case show.
		assertEquals("1m 05s", JcUDuration.formatDuration(Duration.ofSeconds(65), D, D, D, D, T, T, F, F, F));
		assertEquals("0m 07s", JcUDuration.formatDuration(Duration.ofSeconds(7), D, D, D, D, T, T, F, F, F));
		assertEquals("1h 02m 03s 004ms", JcUDuration.formatDuration(Duration.ofMillis(3_723_004), D, D, D, D, T, T, T, F, F));
		assertEquals("62m", JcUDuration.formatDuration(Duration.ofSeconds(3723), F, F, F, F, T, F, F, F, F)); // hours go into minutes

		// Months are zero-based, so this range runs from the end of the first month into the
		// second, with both ends included.
		final JcDateIterator it = new JcDateIterator(new GregorianCalendar(2024, 0, 30).getTime(), new GregorianCalendar(2024, 1, 2).getTime());
		final ArrayList<Integer> days = new ArrayList<>();
		// One Date per day; the deprecated getDate gives the day of the month.
		for (final Date d : it) days.add(d.getDate());
		assertEquals(4, it.getCount());
		assertEquals("[30, 31, 1, 2]", days.toString());

		final TimeZone tz = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // the clocks go back on 27 Oct 2024: a day of 25 hours
		try {
			final ArrayList<String> dstDays = new ArrayList<>();
			// Each step must land on midnight although one day in this range is longer than 24
			// hours, so stepping by a fixed 24 hour span would drift.
			for (final Date d : new JcDateIterator(new GregorianCalendar(2024, 9, 26).getTime(), new GregorianCalendar(2024, 9, 28).getTime())) dstDays.add(d.getDate() + " " + d.getHours() + "h");
			assertEquals("[26 0h, 27 0h, 28 0h]", dstDays.toString());
		} finally {
			// The default zone is JVM-wide, so it is restored for other tests.
			TimeZone.setDefault(tz);
		}
	}
}

package jc.lib.lang.date;

import java.time.Duration;

import jc.lib.lang.JcETriState;

/** Duration texts. */
public class JcUDuration {

	/** Formats pDuration as e.g. "1m 05s". Per unit: TRUE = always shown, FALSE = never (its amount goes to the next smaller shown unit),
	 * DEFAULT = shown if not 0. Units after the first shown one are padded with zeros to the unit's digits (see {@link JcETimeUnit}). */
	public static String formatDuration(final Duration pDuration, final JcETriState pYears, final JcETriState pMonths, final JcETriState pDays, final JcETriState pHours, final JcETriState pMinutes, final JcETriState pSeconds, final JcETriState pMillis, final JcETriState pMicros, final JcETriState pNanos) {
		final JcETimeUnit[] units = { JcETimeUnit.YEAR, JcETimeUnit.MONTH, JcETimeUnit.DAY, JcETimeUnit.HOUR, JcETimeUnit.MINUTE, JcETimeUnit.SECOND, JcETimeUnit.MILLISECOND, JcETimeUnit.MICROSECOND, JcETimeUnit.NANOSECOND };
		final JcETriState[] shows = { pYears, pMonths, pDays, pHours, pMinutes, pSeconds, pMillis, pMicros, pNanos };
		final StringBuilder sb = new StringBuilder();
		long rest = pDuration.toNanos();
		for (int i = 0; i < units.length; i++) {
			if (shows[i] == JcETriState.FALSE) continue;
			final long value = rest / units[i].getAbsoluteDivisor();
			rest %= units[i].getAbsoluteDivisor();
			if (shows[i] == JcETriState.DEFAULT && value == 0) continue;
			if (sb.length() > 0) sb.append(' ');
			final String number = Long.toString(value);
			if (sb.length() > 0 && number.length() < units[i].getDigits()) sb.append("0".repeat(units[i].getDigits() - number.length()));
			sb.append(number).append(units[i].getUnit());
		}
		return sb.toString();
	}
}

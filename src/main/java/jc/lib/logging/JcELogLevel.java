/*
 * Gives each log level a fixed int; ALL_MIN and OFF_MAX take the int extremes so intValue orders
 * them first and last.
 */
package jc.lib.logging;

/** Log levels with the values of java.util.logging.Level. */
public enum JcELogLevel {
	ALL_MIN(Integer.MIN_VALUE), FINEST_300(300), FINER_400(400), FINE_500(500), CONFIG_700(700), INFO_800(800), WARNING_900(900), SEVERE_1000(1000), OFF_MAX(Integer.MAX_VALUE);

	private final int mValue;

	private JcELogLevel(final int pValue) {
		mValue = pValue;
	}

	public int intValue() {
		return mValue;
	}
}

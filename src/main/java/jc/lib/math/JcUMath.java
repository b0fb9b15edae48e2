package jc.lib.math;

import jc.lib.math.enums.JcEExtremumSelector;

/** Small math helpers. */
public class JcUMath {

	public static int minInt(final int... pValues) {
		return JcEExtremumSelector.MIN.getValue(pValues);
	}

	/** @return pValue in percent of pBase */
	public static double percent(final long pValue, final long pBase) {
		return 100.0 * pValue / pBase;
	}

	public static int compareLong(final long pA, final long pB) {
		return Long.compare(pA, pB);
	}
}

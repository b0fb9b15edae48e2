/*
 * Defines time units ordered from nanosecond to millennium. Each has a symbol, a count of itself
 * per next larger unit, a digit count, a matching TimeUnit (null from MONTH upward) and a
 * ChronoUnit. Ordinal order is size order: the comparison methods, getRelativeDivisorTo and
 * getMostAccurateTimeUnit all rely on it. The static block uses the same order to derive each
 * unit's nanosecond size and a reversed value array.
 */
package jc.lib.lang.date;

import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

public enum JcETimeUnit {

	NANOSECOND		("ns", 1000, 3, TimeUnit.NANOSECONDS, ChronoUnit.NANOS),
	MICROSECOND		("µs", 1000, 3, TimeUnit.MICROSECONDS, ChronoUnit.MICROS),
	MILLISECOND		("ms", 1000, 3, TimeUnit.MILLISECONDS, ChronoUnit.MILLIS),
	SECOND			("s",   	60, 2, TimeUnit.SECONDS, ChronoUnit.SECONDS),
	MINUTE			("m",   	60, 2, TimeUnit.MINUTES, ChronoUnit.MINUTES),
	HOUR			("h",   	24, 2, TimeUnit.HOURS, ChronoUnit.HOURS),
	/**
	 * DAY counts 30 per month and MONTH counts 12 per year, so conversions treat a year as 360
	 * days.
	 */
	DAY				("d",   	30, 2, TimeUnit.DAYS, ChronoUnit.DAYS),
	MONTH		 	("M",   		12, 2, null, ChronoUnit.MONTHS),
	YEAR			("Y",  	100, 0, null, ChronoUnit.YEARS),
	CENTURY			("C",   		10, 0, null, ChronoUnit.CENTURIES),
	MILLENNIUM		("M",   		 1, 0, null, ChronoUnit.MILLENNIA);

	private static final JcETimeUnit[] sValuesReversed = new JcETimeUnit[values().length]; //filled in the static block below




	/**
	 * Fetches the most accurate (smallest) time unit e.g. MICRO if pTimeUnits contains micro and milli. returns null if pTimeUnits is null or empty
	 */
	public static JcETimeUnit getMostAccurateTimeUnit(JcETimeUnit ...pTimeUnits){
		// With two or more entries, a null entry throws NullPointerException in isLesserThan; on
		// ties the earliest entry is kept.
		if (pTimeUnits==null||pTimeUnits.length<1) return null;
		JcETimeUnit mostAccurate = pTimeUnits[0];
		for(int i = 1; i<pTimeUnits.length; i++){
			final JcETimeUnit tu = pTimeUnits[i];
			if (tu.isLesserThan(mostAccurate))
				mostAccurate = tu;
		}
		return mostAccurate;
	}

	/**
	 * Returns the shared array itself, largest unit first.
	 */
	public static JcETimeUnit[] valuesReversed(){
		return sValuesReversed;
	}


	private final String mUnit;
	private final long   mRelativeDivisor; //how many 'this'-units make one unit of the next larger unit
	private final int    mDigits;
	private final TimeUnit mJavaTimeUnit;
	private final ChronoUnit mJavaChronoUnit;
	private long   mAbsoluteDivisor; //calculated in the static block: how many nano seconds are in 'one' unit of this enum 'line' (Long.MAX_VALUE where more)




	JcETimeUnit(String pUnit, long pRelativeDivisor, int pDigits, TimeUnit pJavaTimeUnit, ChronoUnit pJavaChronoUnit) {
		mUnit           = pUnit;
		mRelativeDivisor= pRelativeDivisor;
		mDigits         = pDigits;
		mJavaTimeUnit   = pJavaTimeUnit;
		mJavaChronoUnit = pJavaChronoUnit;
	}

	public String getUnit() {
		return mUnit;
	}

	public TimeUnit getJavaTimeUnit() {
		return mJavaTimeUnit;
	}
	public ChronoUnit getJavaChronoUnit() {
		return mJavaChronoUnit;
	}

	public int getDigits() {
		return mDigits;
	}

	public long getRelativeDivisor() {
		return mRelativeDivisor;
	}

	public long getRelativeDivisorTo(JcETimeUnit pOtherUnit) {
		final JcETimeUnit[] tus = values();
		//lb needs to be inclusive ub exclusive
		int lb; int ub;
		// Direction does not matter: the result is the product of relative divisors from the
		// smaller unit up to, but not including, the larger one, and a unit paired with itself
		// gives 1. MINUTE to NANOSECOND multiplies 1000·1000·1000·60 = 60,000,000,000. Only
		// NANOSECOND paired with MILLENNIUM exceeds the long range.
		if (ordinal()<pOtherUnit.ordinal()) {
			lb = ordinal();
			ub = pOtherUnit.ordinal();
		} else {
			lb = pOtherUnit.ordinal();
			ub = ordinal();
		}

		long divisor = 1;
		for(int i = lb; i<ub;i++) {
			final JcETimeUnit tu = tus[i];
			final long relDiv = tu.getRelativeDivisor();
			divisor*=relDiv;
		}
		return divisor;
	}

	public long getAbsoluteDivisor() {
		return mAbsoluteDivisor;
	}

	private void setAbsoluteDivisor(long pAbsoluteDivisor) {
		mAbsoluteDivisor = pAbsoluteDivisor;
	}


	public boolean isGreaterThan(JcETimeUnit pOther) {
		if (ordinal()>pOther.ordinal()) return true;
		return false;
	}

	public boolean isGreaterEqualThan(JcETimeUnit pOther) {
		if (ordinal()>=pOther.ordinal()) return true;
		return false;
	}

	public boolean isLesserThan(JcETimeUnit pOther) {
		if (ordinal()<pOther.ordinal()) return true;
		return false;
	}

	public boolean isLesserEqualThan(JcETimeUnit pOther) {
		if (ordinal()<=pOther.ordinal()) return true;
		return false;
	}

	/**
	 * Converts pDiffMs milli seconds to 'this' unit
	 */
	public long of(long pDiffMs) {
		// Goes through JcTime.to. Units larger than a millisecond divide with truncation and
		// smaller ones multiply, e.g. SECOND.of(2500) = 2 and MICROSECOND.of(3) = 3000.
		return new JcTime(pDiffMs, MILLISECOND).to(this);
	}



	@Override
	public String toString() {
		// Returns the constant name, not the unit symbol from getUnit().
		return name();
	};

	public static void main(String[] args) {
		System.out.println("Result: "+MINUTE.getRelativeDivisorTo(JcETimeUnit.NANOSECOND));
		System.out.println("Most Accurate:");
		final JcETimeUnit[] values = values();
		for (int i = 0; i<values.length;i++) {
			final int oppositeIndex = values.length-i-1;
			final JcETimeUnit v1 = values[i];
			final JcETimeUnit v2 = values[oppositeIndex];
			final JcETimeUnit matu = JcETimeUnit.getMostAccurateTimeUnit(v1,v2);
			System.out.println("\t"+v1+"\t"+v2+"\t => "+matu);
		}
	}



	static {
		// Needs every constant's relative divisor, so it runs here after all constants are
		// constructed. Each unit gets the running product of the smaller units' relative divisors,
		// so SECOND gets 1,000,000,000 and CENTURY gets 3,110,400,000,000,000,000. Multiplying
		// that by 10 passes Long.MAX_VALUE, so MILLENNIUM is set to Long.MAX_VALUE.
		final JcETimeUnit[] values = values();
		long divisor = 1;
		for (int i = 0; i<values.length; i++) {
			final JcETimeUnit value = values[i];
			sValuesReversed[values.length-i-1] = value;
			value.setAbsoluteDivisor(divisor);
			divisor = divisor > Long.MAX_VALUE / value.getRelativeDivisor() ? Long.MAX_VALUE : divisor * value.getRelativeDivisor();
		}
	};

}

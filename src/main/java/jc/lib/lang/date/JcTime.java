package jc.lib.lang.date;

/**
 * Time : mTimeValue with mTimeUnit
 * 
 * Holds a time value together with its JcETimeUnit and converts it into other units.
 */

public class JcTime{


	/**
	 * Round-trips between nanoseconds and seconds. Values set through setTimeS lose the sub-second
	 * part.
	 */
	public static void main(String ...args) {
		final JcETimeUnit tu = JcETimeUnit.SECOND;
		System.out.println("Same div:\t"+tu.getRelativeDivisorTo(tu));
		{


			final JcTime nowNano = new JcTime();

			System.out.println();
			System.out.println("Nanos:\t\t" + nowNano);

			final long nowSec = nowNano.to(JcETimeUnit.SECOND);
			System.out.println("Seconds:\t" + nowSec);


			System.out.println();

			final JcTime nowSec1 = new JcTime();

			// Integer division to whole seconds drops the remainder.
			nowSec1.setTimeS(nowNano.getTimeValue()/1000/1000/1000);
			System.out.println("Seconds:\t" + nowSec1);

			final long calcNano = nowSec1.to(JcETimeUnit.NANOSECOND);
			System.out.println("Nanos:\t\t" + calcNano);

			System.out.println();

			final JcTime testNano = new JcTime(nowNano);

			final JcTime testSec  = new JcTime();
			testSec.setTimeS(nowNano.getTimeValue()/1000/1000/1000);



			// diff1 is in NANOSECOND and equals the negative of the sub-second remainder dropped
			// above.
			final JcTime diff1 = testNano.diff(testSec);
			System.out.println("diff1:\t" + diff1);

			final JcTime diff2 = testSec.diff(testNano);
			System.out.println("diff2:\t" + diff2);

			final JcTime diff3 = testSec.diff(testSec);
			System.out.println("diff3:\t" + diff3);

			final JcTime diff4 = testNano.diff(testNano);
			System.out.println("diff4:\t" + diff4);

			System.out.println();


		}

	}




	private long       mTimeValue;
	private JcETimeUnit mTimeUnit;


	public JcTime(long pTimeValue, JcETimeUnit pTimeUnit) {
		mTimeValue = pTimeValue;
		mTimeUnit  = pTimeUnit;
	}

	public JcTime(JcTime pOriginal){
		this(pOriginal.getTimeValue(), pOriginal.getTimeUnit());
	}

	/**
	 * System.nanoTime() has an arbitrary origin, so only differences between such values are
	 * meaningful. Values from setTimeMsNow or setTimeSNow are not comparable with it in diff().
	 */
	public JcTime() {
		this(System.nanoTime(), JcETimeUnit.NANOSECOND);
	}


	public void setTime(final long pValue, final JcETimeUnit pTimeUnit) {
		mTimeValue = pValue;
		mTimeUnit  = pTimeUnit;
	}




	public void setTimeS(final long pValue) {
		setTime(pValue, JcETimeUnit.SECOND);
	}
	public void setTimeMs(final long pValue) {
		setTime(pValue, JcETimeUnit.MILLISECOND);
	}
	public void setTimeNs(final long pValue) {
		setTime(pValue, JcETimeUnit.NANOSECOND);
	}

	public void setTimeSNow() {
		setTime(System.currentTimeMillis()/1000, JcETimeUnit.SECOND);
	}
	public void setTimeMsNow() {
		setTime(System.currentTimeMillis(), JcETimeUnit.MILLISECOND);
	}
	public void setTimeNsNow() {
		setTime(System.nanoTime(), mTimeUnit = JcETimeUnit.NANOSECOND);
	}

	public long getTimeValue() {
		return mTimeValue;
	}

	public JcETimeUnit getTimeUnit() {
		return mTimeUnit;
	}



	/**
	 * Larger to smaller unit multiplies: 2 MINUTE to SECOND is 120. Smaller to larger divides and
	 * truncates toward zero: 90 SECOND to MINUTE is 1, and -90 is -1.
	 */
	public long to(final JcETimeUnit pTimeUnit) {
		if (getTimeUnit()==pTimeUnit) {
			return mTimeValue;
		}
		if (getTimeUnit().isGreaterThan(pTimeUnit)) { //this unit is larger than the target unit -> multiply
			final long divisor = getTimeUnit().getRelativeDivisorTo(pTimeUnit);
			return mTimeValue*divisor;
		}

		final long divisor = pTimeUnit.getRelativeDivisorTo(getTimeUnit());
		return mTimeValue/divisor;
	}

	public long toS() {
		return to(JcETimeUnit.SECOND);
	}
	public long toMs() {
		return to(JcETimeUnit.MILLISECOND);
	}
	public long toNs() {
		return to(JcETimeUnit.NANOSECOND);
	}

	/**
	 * Returns a copy of 'this' transformed in JcETimeUnit 'pTimeUnit'
	 * @param pTimeUnit
	 */
	public JcTime as(JcETimeUnit pTimeUnit) {
		return new JcTime(to(pTimeUnit),pTimeUnit);
	}

	/**
	 * Returns a copy of 'this' transformed in JcETimeUnit seconds
	 */
	public JcTime asS() {
		return new JcTime(to(JcETimeUnit.SECOND),JcETimeUnit.SECOND);
	}
	/**
	 * Returns a copy of 'this' transformed in JcETimeUnit milliseconds
	 */
	public JcTime asMs() {
		return new JcTime(to(JcETimeUnit.MILLISECOND),JcETimeUnit.MILLISECOND);
	}
	/**
	 * Returns a copy of 'this' transformed in JcETimeUnit nanoseconds
	 */
	public JcTime asNs() {
		return new JcTime(to(JcETimeUnit.NANOSECOND),JcETimeUnit.NANOSECOND);
	}

	/**
	 * Returns a JcTime-Container with the difference between the passed JcTime and 'this' in the smaller JcETimeUnit of the two.
	 * @param pOther
	 */
	public JcTime diff(JcTime pOther) {
		// Both sides are converted to the finer unit, so nothing is truncated before subtracting.
		// The result is pOther minus this: this 2 s and other 1500 ms give -500 ms.
		final JcETimeUnit matu = JcETimeUnit.getMostAccurateTimeUnit(this.getTimeUnit(), pOther.getTimeUnit());
		final long thisValue = this .to(matu);
		final long otherValue= pOther.to(matu);
		final long diff = otherValue-thisValue;
		return new JcTime(diff, matu);
	}

	@Override
	public String toString() {
		return getTimeValue()+" "+getTimeUnit().getUnit();
	};

}

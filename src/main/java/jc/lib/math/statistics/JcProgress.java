/*
 * Tracks progress of a task as a position Current between Min and Max, plus a start timestamp,
 * item, message, exception and stopped flag, all held in public mutable fields. The getters and
 * setters just read and write those fields. The derived values compute the fraction done, the
 * elapsed time, the speed and the estimated remaining time from the fields together with the wall
 * clock measured from StartTimeMS.
 */
package jc.lib.math.statistics;

import java.time.Duration;

import jc.lib.lang.JcETriState;
import jc.lib.lang.date.JcETimeUnit;
import jc.lib.lang.date.JcUDuration;
import jc.lib.lang.string.JcUString;

/**
 * Stores the general progress of something...
 *
 * @param <TParent>
 * @param <TItem>
 */
public class JcProgress<TParent, TItem> {
	/**
	 * NaN compares unequal to everything, itself included, so a check for it needs Double.isNaN.
	 */
	public static final double		INVALID		= Double.NaN;
	public final TParent			Parent; // Object that created this progress update
	public TItem					Item; // current item (file, Collection, etc.)
	public double					Min;
	public double					Current;
	public double					Max;
	public String					Message;			// optional message
	public long						StartTimeMS;		// (system timestamp)
	public Throwable				Exception	= null;
	public boolean					Stopped		= false;	// completed or aborted

	public JcProgress(TParent pParent, TItem pItem, double pMin, double pCurrent, double pMax, String pMessage) {
		Parent = pParent;
		Item = pItem;
		Min = pMin;
		Current = pCurrent;
		Max = pMax;
		Message = pMessage;
		// The clock starts at construction; resetStartTime restarts it, which changes every
		// time-based result below.
		StartTimeMS = System.currentTimeMillis();
	}

	// ##########################################################################
	public TItem getItem() {
		return Item;
	}

	public void setItem(TItem pItem) {
		Item = pItem;
	}

	public double getMin() {
		return Min;
	}

	public void setMin(double pMin) {
		Min = pMin;
	}

	public double getCurrent() {
		return Current;
	}

	public void setCurrent(double pCurrent) {
		Current = pCurrent;
	}

	public double getMax() {
		return Max;
	}

	public void setMax(double pMax) {
		Max = pMax;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String pMessage) {
		Message = pMessage;
	}

	public void setStartTimeMS(long pStartTimeMS) {
		StartTimeMS = pStartTimeMS;
	}

	public long getStartTimeMS() {
		return StartTimeMS;
	}

	public void resetStartTime() {
		setStartTimeMS(System.currentTimeMillis());
	}

	public Throwable getException() {
		return Exception;
	}
	public void setException(Throwable pException) {
		Exception = pException;
	}
	public boolean isStopped() {
		return Stopped;
	}
	public void setStopped(boolean pStopped) {
		Stopped = pStopped;
	}

	// ##########################################################################

	public float getProgress() {
		// Equal bounds return 0 instead of dividing by zero.
		if (Min == Max) return 0f;
		final double range = Max - Min;
		// Not clamped: Min 0, Max 200 and Current 50 give 0.25, while Current 300 gives 1.5.
		return (float) ((Current - Min) / range);
	}

	public String getProgressS() {
		// The cast truncates, so 0.257 becomes "25".
		return "" + (int) (100 * getProgress());
	}

	public long getTimeNeededSoFar(JcETimeUnit pTimeUnit) {
		final long now               = System.currentTimeMillis();
		final long diffMs            = now - getStartTimeMS();
		// Elapsed wall-clock milliseconds since StartTimeMS are passed to the unit's conversion.
		return pTimeUnit.of(diffMs);
	}

	public long getTimeNeededSoFar_ms() {
		return getTimeNeededSoFar(JcETimeUnit.MILLISECOND);
	}

	public long getTimeNeededSoFar_sec() {
		return getTimeNeededSoFar(JcETimeUnit.SECOND);
	}

	public double getSpeed(JcETimeUnit pTimeUnit) {
		final long timeNeeded = getTimeNeededSoFar(pTimeUnit);
		// A zero elapsed count returns 0 instead of dividing by zero.
		if (timeNeeded == 0) return 0;
		final double dataDiff = Current - Min;
		// Work done since Min per unit: Min 0, Current 300 after 10 units gives 30.
		return dataDiff / timeNeeded;
	}

	public double getSpeed_ms() {
		return getSpeed(JcETimeUnit.MILLISECOND);
	}

	public double getSpeed_sec() {
		return getSpeed(JcETimeUnit.SECOND);
	}

	public long getEstimatedTimeLeft(JcETimeUnit pTimeUnit) {
		final double dataDone = Current - Min;
		// -1 signals that no work has been done yet, so no estimate is possible.
		if (dataDone == 0) return -1;
		final long   timeNeeded = getTimeNeededSoFar(pTimeUnit);
		final double dataLeft   = Max - Current;
		// Time per unit of work times the remaining work: 20 s for 50 of 200 from Min 0 gives
		// 20/50*150 = 60 s, with the cast truncating.
		return (long) ((timeNeeded / dataDone) * dataLeft);
	}

	public long getEstimatedTimeLeft_ms() {
		return getEstimatedTimeLeft(JcETimeUnit.MILLISECOND);
	}

	public long getEstimatedTimeLeft_sec() {
		return getEstimatedTimeLeft(JcETimeUnit.SECOND);
	}

	public String getEstimatedTimeLeft_formatted() {
		final long msLeft = getEstimatedTimeLeft_ms();
		// With no work done yet, msLeft is -1, so a Duration of minus one millisecond is
		// formatted.
		final Duration dur = Duration.ofMillis(msLeft);
		return JcUDuration.formatDuration(dur, JcETriState.DEFAULT, JcETriState.DEFAULT, JcETriState.DEFAULT, JcETriState.DEFAULT, JcETriState.TRUE, JcETriState.TRUE, JcETriState.FALSE, JcETriState.FALSE, JcETriState.FALSE);
	}

	// ##########################################################################

	@Override
	public String toString() {
		// Message, when set, wins over the item text.
		if (Message != null) return Message;
		return JcUString.toString(Item, "[null]") + " ";
	}
}

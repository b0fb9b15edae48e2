/*
 * Walks dates one day at a time from a start date until it reaches or passes an end date. It is
 * both Iterable and Iterator with one shared cursor, so a second for-each needs reset() first.
 */
package jc.lib.lang.date;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class JcDateIterator implements Iterable<Date>, Iterator<Date>{

	private final Calendar mCal     = Calendar.getInstance();
	private final Date     mStart;
	private final Date     mEnd;
	private final int      mCount;
	private Date     mCurrent;

	public JcDateIterator(Date pStart, Date pEnd){
		mStart   = pStart;
		mEnd     = pEnd;
		mCurrent = null;
		int counter = 0;
		for (Date d : this) counter++;
		mCount = counter;
		// The counting loop leaves the cursor on the last date, where hasNext() is false; reset
		// makes the object iterable again.
		reset();
	}

	public int getCount() {
		return mCount;
	}

	@Override
	public boolean hasNext() {
		// An end before the start still yields the start once.
		if (mCurrent==null||mCurrent.before(mEnd)) return true;
		return false;
	}

	@Override
	public Date next(){
		if (mCurrent==null) mCurrent=mStart;
		else{
			mCal.setTime(mCurrent);
			mCal.add(Calendar.DAY_OF_MONTH, 1);
			mCurrent = mCal.getTime();
		}
		return mCurrent;
	}

	@Override
	public Iterator<Date> iterator(){
		return this;
	}

	public JcDateIterator reset() {
		mCurrent = null;
		return this;
	}

}

/*
 * Holds a value that is computed on demand by a callback, which receives this holder and stores
 * its result through setValue. getValue runs the callback on the first call, and again when the
 * ERefresh mode asks for it, then returns whatever mItem holds at that point. A failed run is
 * recorded in mDidFail and still counts as a run in mDidRun, and both flags feed the next refresh
 * decision.
 */
package jc.lib.lang.variable;

import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;
import jc.lib.lang.exception.handling.JcEExceptionHandling;
import jc.lib.lang.exception.handling.JcUExceptionHandler;
import jc.lib.lang.lambdas.JcULambda;

public class JcLazyInit<T> {
	/**
	 * Callback that fills this holder by calling setValue; if it never does, getValue returns null
	 * or the last value set.
	 */
	private final JcULambda.JcLambda_T_Err<JcLazyInit<T>> mCode;
	private final JcEExceptionHandling mHandling;
	
	private T mItem;
	
	public static enum ERefresh {
		NONE,
		REFRESH_BUT_NOT_ON_EXCEPTION,
		FORCE_REFRESH;
		
		/**
		 * Decides whether a value that has already run is computed again;
		 * REFRESH_BUT_NOT_ON_EXCEPTION reruns only after a successful previous run, so a failed
		 * result stays until a forced refresh.
		 */
		public boolean refresh(boolean pDidFail) {
			switch(this) {
			case NONE:						return false;
			case REFRESH_BUT_NOT_ON_EXCEPTION:	return !pDidFail; 
			case FORCE_REFRESH:					return true;
			default:
				throw new JcXNotImplementedCaseException(this);
			}
		}
		
		public static ERefresh from(boolean pForceRefresh) {
			return pForceRefresh ? FORCE_REFRESH : NONE;
		}
	}
	private boolean mDidRun = false;
	private boolean mDidFail = false;
	
	public JcLazyInit(JcULambda.JcLambda_T_Err<JcLazyInit<T>> pCode, JcEExceptionHandling pHandling) {
		mCode = pCode;
		mHandling = pHandling;
	}
	public JcLazyInit(JcULambda.JcLambda_T_Err<JcLazyInit<T>> pCode) {
		this(pCode, JcEExceptionHandling.TRACE_UI);
	}
	
	public void setValue(T pT) {
		mItem = pT;
	}
	
	public T getValue(ERefresh pRefresh, boolean pThrowEx) {
		// The mode sees the previous run's failure flag, which is false before any run; the first
		// call runs regardless, because mDidRun is still false.
		final boolean refresh = pRefresh.refresh(didFail());
		if (!mDidRun || refresh) {
			try {
				mCode.run(this);
				mDidFail = false;
			} catch (Throwable e) {
				// With pThrowEx false the error is only recorded; with true it is first passed to
				// JcUExceptionHandler with mHandling. In both cases the previous mItem is
				// returned.
				if (pThrowEx) JcUExceptionHandler.handleException(e, mHandling);
				mDidFail = true;
			}
			// Set after success and after failure, so a failing callback is not retried by a plain
			// getValue().
			mDidRun = true;
		}
		return mItem;
	}
	/**
	 * true maps to FORCE_REFRESH and false to NONE, so this overload never selects
	 * REFRESH_BUT_NOT_ON_EXCEPTION.
	 */
	public T getValue(boolean pForceRefresh, boolean pThrowEx) {
		return getValue(ERefresh.from(pForceRefresh), pThrowEx);
	}
	public T getValue(boolean pForceRefresh) {		return getValue(pForceRefresh,  false);	}
	public T getValue() {							return getValue(false, false);			}
	
	public boolean didRun() {	return mDidRun;		}
	public boolean didFail() {	return mDidFail;	}
	
	@Override public String toString() {
		return getClass().getSimpleName() + "<" + mItem + ">"; 
	}
	
	/**
	 * Demo that prints the empty state, triggers the first run through getValue(), then shows the
	 * filled value and mDidRun now true.
	 */
	public static void main(String[] args) throws Throwable {
		JcLazyInit<String> li = new JcLazyInit<String>((p)->{p.setValue("Ficken!");});
		
		System.out.println("LI val:\t\t" + li.mItem);
		System.out.println("LI did run:\t" + li.mDidRun);
		
		System.out.println("\nRunning getValue()...");
		System.out.println("LI:\t\t" + li.getValue()); 
		System.out.println();
		
		System.out.println("LI val:\t\t" + li.mItem);
		System.out.println("LI did run:\t" + li.mDidRun);
	}

}

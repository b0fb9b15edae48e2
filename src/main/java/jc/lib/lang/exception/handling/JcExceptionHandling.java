/*
 * Describes how an error should be reported: an output mode, a verbosity flag, an optional factory
 * for a default value, and whether to exit. All four are fixed at construction. The three shared
 * presets differ only in mode, verbosity and exit. handle dispatches on the output mode alone.
 */
package jc.lib.lang.exception.handling;

import jc.lib.lang.lambdas.JcULambda;

public class JcExceptionHandling <T> {
	/**
	 * MINOR prints nothing to the GUI and does not exit, MAJOR is verbose with GUISELECT, and
	 * FATAL is MAJOR plus exit; none supplies a default factory.
	 */
	public static final JcExceptionHandling<Object> MINOR = new JcExceptionHandling<>(Out.SYSSELECT, false, null, false);
	public static final JcExceptionHandling<Object> MAJOR = new JcExceptionHandling<>(Out.GUISELECT, true, null, false);
	public static final JcExceptionHandling<Object> FATAL = new JcExceptionHandling<>(Out.GUISELECT, true, null, true);
	
	public enum Out {
		NONE				(false, false),
		SYSSELECT			(false, false),
		SYSOUT				(true, false),
		SYSERR				(true, false),
		GUI					(false, true),
		GUISELECT			(true, true),
		GUIOUT				(true, true),
		GUIERR				(true, true),
		;
		
		/**
		 * SYSSELECT has both flags false like NONE, while GUI has only IsGui set.
		 */
		public final boolean IsSystemPrint;
		public final boolean IsGui;
		
		Out (boolean pIsSystemPrint, boolean pIsGui) {
			this.IsSystemPrint = pIsSystemPrint;
			this.IsGui=pIsGui;
		}
	}
	private final Out 						mOutMode;
	private final boolean 					mVerbose;
	private final JcULambda.JcLambda_rT <T> mCreateDefault;
	private final boolean 					mExit;
	public JcExceptionHandling(Out pOutMode, boolean pVerbose, JcULambda.JcLambda_rT <T> pCreateDefault, boolean pExit) {
		mOutMode=pOutMode;
		mVerbose=pVerbose;
		mCreateDefault = pCreateDefault;
		mExit=pExit;
	};
	
	/**
	 * Only NONE returns quietly. Any other mode, including SYSSELECT and GUISELECT, which the
	 * presets use, throws a RuntimeException naming the mode.
	 */
	public void handle (String pMessage, Throwable pThrowable) {
		switch (mOutMode){
		case NONE:
			return;
		default:
			throw new RuntimeException("Case not implemented: "+ mOutMode);
		}
	}
}

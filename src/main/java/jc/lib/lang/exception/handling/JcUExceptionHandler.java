/*
 * Runs lambdas while catching what they throw and passes it to handleException, whose
 * JcEExceptionHandling value picks printing, an error dialog, exiting, ignoring or rethrowing. The
 * runSafe variants swallow anything handleException itself throws, so THROW mode is silenced
 * there. runSafeHandleReturnNull returns null after a failure, and runSafeReturn returns the given
 * default for an Exception only. The class also formats throwables as text and can install itself
 * as the default uncaught-exception handler.
 */
package jc.lib.lang.exception.handling;

import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;
import jc.lib.lang.lambdas.JcULambda;
import jc.lib.lang.thread.JcUThread;

public class JcUExceptionHandler implements Thread.UncaughtExceptionHandler {
	public static void runSafe (JcULambda.JcLambda_Ex r, JcEExceptionHandling pHandling) {
		try {
			r.run();
		} catch (Throwable e) {
			try {
				handleException(e, pHandling);
			} catch (Throwable e1) {
			}
		}
	}
	
	/**
	 * Defaults to TRACE_UI, which prints the stack trace and shows an error dialog but does not
	 * exit.
	 */
	public static void runSafe (JcULambda.JcLambda_Ex r) {
		runSafe(r, JcEExceptionHandling.TRACE_UI);
	}
	
	/**
	 * Errors and other Throwables are caught too. The handler runs before null is returned, so
	 * with an EXIT mode the method never returns.
	 */
	public static <T> T runSafeHandleReturnNull (JcULambda.JcLambda_rT_Err<T> r, JcEExceptionHandling pHandling) {
		try {
			return r.run();
		} catch (Throwable e) {
			try {
				handleException(e, pHandling);
			} catch (Throwable e1) {
			}
			return null;
		}
	}
	
	public static <T> T runSafeHandleReturnNull (JcULambda.JcLambda_rT_Err<T> r) {
		return runSafeHandleReturnNull(r, JcEExceptionHandling.TRACE_UI);
	}

	/**
	 * Catches only Exception, so an Error from the lambda propagates; no handling mode applies,
	 * and the failure is not reported.
	 */
	public static <T> T runSafeReturn(JcULambda.JcLambda_rT_Ex<T> pLambda, T pDefault) {
		try {
			return pLambda.run();
		} catch (Exception e) {
			return pDefault;
		}
	}
	
	/**
	 * The EXIT variants call System.exit(1) after their printing and dialog steps, so nothing
	 * after the call runs. THROW wraps the throwable in a RuntimeException. A null pHandling makes
	 * the enum switch throw NullPointerException.
	 */
	public static void handleException(Throwable pT, JcEExceptionHandling pHandling) throws RuntimeException {
		switch (pHandling) {
		case EXIT: System.exit(1); break;
		case LOG_EXIT	: pT.printStackTrace(); System.exit(1); break;
		case LOG_UI_EXIT: pT.printStackTrace(); JcUDialog.showError(null, pT); System.exit(1); break;
		case TRACE_UI: pT.printStackTrace(); JcUDialog.showError(null, pT); break;
		case UI:	JcUDialog.showError(null, pT); break;
		case TRACE: pT.printStackTrace(); break;
		case SYSOUT: System.out.println("Error: "+ pT); break;
		case SYSERR: System.err.println("Error: "+ pT); break;
		case IGNORE: break;
		case THROW: throw new RuntimeException (pT);
		default: throw new JcXNotImplementedCaseException(pHandling);
		}
	}
	
	/**
	 * Same TRACE_UI handling, but a failure while printing or showing the dialog is swallowed.
	 */
	public static void handleException_FullGui(Throwable pT) {
		try {
			handleException(pT, JcEExceptionHandling.TRACE_UI);
		} catch (Throwable e) {
		}
	}
	
	public static void registerExceptionHandler() {
		System.out.print("Registering Exception Handler... ");
		// Set up the Exception Handler to catch uncaught exceptions:
		Thread.setDefaultUncaughtExceptionHandler (new JcUExceptionHandler());
		System.setProperty("sun.awt.exception.handler", JcUExceptionHandler.class.getName());
		System.out.println("OK");
	}
	
	public static String toString(Throwable pT) {
		if (pT == null) return null;
		final String LINE_SEPARATOR = "\n"; // hardcoded unix new line
		// Lists only this throwable's own frames, each on a line prefixed by a tab and "at ", with
		// no causes or suppressed exceptions; null input gives null.
		String result = pT.toString() + LINE_SEPARATOR;
		for (StackTraceElement ste : pT.getStackTrace()) 
			result += "\tat " + ste + LINE_SEPARATOR;
		return result;   
	}	

	public static String formatException(Throwable pT) {
		return toString(pT);
	}
	
	/**
	 * A throwable without a message yields the text "null" after the colon; an IOException with
	 * message "disk full" gives "IOException: disk full".
	 */
	public static String toString_simple(Throwable pT) {
		return pT.getClass().getSimpleName() +": "+ pT.getLocalizedMessage();
	}
	
	/**
	 * Walks getCause links outward, adding one "Cause by:" line per level, so a RuntimeException
	 * wrapping an IOException gives two lines.
	 */
	public static String getNestedExceptions_simple(Throwable pT) {
		String ret = toString_simple(pT);
		Throwable t = pT.getCause();
		while (t != null) {
			ret += "\nCause by: "+ toString_simple(t);
			t = t.getCause();
		}
		return ret;
	}
	
	/**
	 * call to throw a default exception showing the current method's name (don't use with dynamic linking or else it throws the wrong method name...)
	 */
	public static void throwNotImplemented() {
		throw new IllegalStateException("The Method "+ JcUThread.getHere(1) + "is not implemented yet: ");				
	}
	public static void throwBadSwitchCase() {
		throw new IllegalStateException("Case no implemented in switch in "+ JcUThread.getHere(1));				
	}

	@Override
	public void uncaughtException(Thread pThread, Throwable pThrowable) {
		// Only prints the throwable's toString. Any failure while printing is ignored, so the
		// handler itself does not throw from that step.
		try {
			System.out.println("Uncaught Exception was detected: "+ pThrowable);
		} catch (Throwable e) {
		}
	}

}

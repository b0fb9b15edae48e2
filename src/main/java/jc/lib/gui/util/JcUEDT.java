package jc.lib.gui.util;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import jc.lib.lang.lambdas.JcULambda;
import jc.lib.lang.thread.JcUThread;

public class JcUEDT {

	/**This method tries to avoid deadlocks if already on the edt
	 * @return true if dispatched to the EDT; false if run directly because already on the EDT
	 * @throws IllegalStateException if the task threw on the EDT or the wait for it was interrupted (the interrupt stays set)*/
	public static boolean runInEDTNow(Runnable pLambda) {
		// invokeAndWait cannot be called on the EDT itself, so the task runs directly here.
		if (isEDT()) {
			pLambda.run();
			return false;
		}
		else {

			try {
				SwingUtilities.invokeAndWait(pLambda);
			} catch (InvocationTargetException | InterruptedException e) {
				// Restores the interrupt flag so callers can still see it.
				if (e instanceof InterruptedException) Thread.currentThread().interrupt();
				// Rethrows the task's own exception, not the wrapper.
				throw new IllegalStateException("Task on the EDT did not complete!", e instanceof InvocationTargetException ? e.getCause() : e);
			}

			return true;
		}

	}

	/**@return true if queued on the EDT; false if done right away*/
	public static boolean runInEDTLater(Runnable pLambda) {
		// On the EDT this runs before events already queued, not after them.
		if (isEDT()) {
			pLambda.run();
			return false;
		}

		SwingUtilities.invokeLater(pLambda);
		return true;
	}

	public static void ensureEDT() {
		if (!isEDT()) throw new IllegalStateException("Current thread is not EDT!");
	}

	public static boolean isEDT() {
		return SwingUtilities.isEventDispatchThread();
	}

	public static void printIsEDT() {
		System.out.println(JcUThread.getHere(1) + " is EDT: " + isEDT());
	}

	/**@return the new thread, or null if run on the current thread*/
	public static Thread runOutOfEDT(JcULambda.JcLambda_Ex pLambda, JcULambda.JcLambda_T<Exception> pExceptionHandler) {
		// On the EDT, work goes to a new thread so the UI is not blocked. Elsewhere it runs on the
		// caller's thread.
		if (isEDT()) {
			final Thread t = new Thread(() ->  { runOutOfEDT_(pLambda, pExceptionHandler); } );
			t.start();
			return t;
		}else {
			runOutOfEDT_(pLambda, pExceptionHandler);
			return null;
		}

	}
	private static void runOutOfEDT_(JcULambda.JcLambda_Ex pLambda, JcULambda.JcLambda_T<Exception> pExceptionHandler) {
		try {
			pLambda.run();
		} catch (final Exception e1) {
			// With no handler, the exception is only printed.
			if (pExceptionHandler != null)	pExceptionHandler.run(e1);
			else							e1.printStackTrace();
		}
	}
	public static Thread runOutOfEDT(JcULambda.JcLambda_Ex pLambda) {
		return runOutOfEDT(pLambda, null);
	}

}

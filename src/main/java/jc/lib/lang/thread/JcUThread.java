package jc.lib.lang.thread;

import java.io.PrintStream;

/** Thread helpers. */
public final class JcUThread {
	private JcUThread() {}

	/** Sleeps pMs. An interrupt only ends the sleep early; the interrupt flag stays cleared, so the thread can sleep again. */
	public static void sleep(final long pMs) {
		try {
			Thread.sleep(pMs);
		} catch (final InterruptedException e) { /* woken up on purpose */ }
	}

	/** Sleeps until the system time reaches pAbsoluteMs (returns at once if it has passed). */
	public static void sleepTil(final long pAbsoluteMs) {
		sleep(Math.max(0, pAbsoluteMs - System.currentTimeMillis()));
	}

	/** Starts a daemon thread named after the class. */
	public static Thread startDaemonThread(final Class<?> pClass, final Runnable pRunnable) {
		return startDaemonThread(pClass.getName(), pRunnable);
	}
	public static Thread startDaemonThread(final String pName, final Runnable pRunnable) {
		final Thread t = new Thread(pRunnable, pName);
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** @return the caller of this method for 0, the caller's caller for 1 and so on */
	public static StackTraceElement getHere(final int pRemoveSteps) {
		return JcUStackTrace.getHere(pRemoveSteps + 1)[0];
	}

	/** Prints the stack trace from the caller of this method on. */
	public static void printHere(final PrintStream pStream) {
		pStream.println(JcUStackTrace.getHereToString(1));
	}
}

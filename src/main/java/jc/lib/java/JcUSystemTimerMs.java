/*
 * Serves a cached wall-clock time that a daemon thread refreshes every sAccuracyMs milliseconds,
 * so callers read a volatile field instead of asking the system clock each time. init starts the
 * thread or interrupts it after changing the accuracy, stop clears the thread reference, which
 * ends the loop, and getSystemTimeMs fails unless a thread is set. The main method compares
 * reading the clock directly, through this cache, and a constant, both through lambdas and inline.
 */
package jc.lib.java;

import jc.lib.lang.lambdas.JcULambda;
import jc.lib.lang.thread.JcUThread;
import jc.lib.math.JcUMath;

/**
 * This singleton class provides a system time that is updated only
 * periodically by a daemon thread, instead of calling System.currentTimeMillis() all the time
 */
public class JcUSystemTimerMs {

	// ### MEMBER VARIABLES:
	private static volatile Thread		sThread					= null;
	/**
	 * 0 means no accuracy is set; init and stop rely on this.
	 */
	private static volatile long			sAccuracyMs				= 0;
	private static volatile long			sCurrentSystemMs		= 0;

	// ### METHODS:
	/** Initializes if neccesary, and starts the daemon thread that counts the time forward 
	 */
	public static synchronized void init(long pAccuracyMs) {
		if (pAccuracyMs < 1)
			throw new IllegalArgumentException("MS accuracy cannot be < 0 !");
		// A coarser request never replaces a finer one: with 100 ms set, init(500) is ignored and
		// init(50) is taken.
		if (sAccuracyMs != 0 && sAccuracyMs < pAccuracyMs) {
			System.err.println("WARNING: New request to JcUSystemTimerMs.init(pAccuracyMs=" + pAccuracyMs + "ms) is smaller than then already set accuracy of " + sAccuracyMs + "ms! Ignoring this call.");
			return;
		}
		sAccuracyMs = pAccuracyMs;
		Thread t = sThread;
		// A second init does not start a second thread; it interrupts the running one instead.
		if (t == null)
			sThread = JcUThread.startDaemonThread(JcUSystemTimerMs.class, () -> runTimerLoop());
		else
			t.interrupt();
		// Refreshed right away so the cached time is current from the moment init returns.
		updateTime();
	}

	/** Stops the daemon-Thread */
	public static void stop() {
		final Thread t = sThread;
		// Clearing the reference first makes the loop condition false on its next check.
		sThread = null;
		sAccuracyMs = 0;
		if (t != null)
			t.interrupt();
	}

	private static void updateTime() {
		sCurrentSystemMs = System.currentTimeMillis();
	}

	private static void runTimerLoop() {
		synchronized (JcUSystemTimerMs.class) { /* waits until init() has stored sThread */ }
		while (sThread != null) {
			updateTime();
			// Sleeps until the last reading plus the accuracy, e.g. reading 1000 with 100 ms
			// sleeps until 1100.
			JcUThread.sleepTil(sCurrentSystemMs + sAccuracyMs);
		}
	}

	/** NEEDS to be inited before calling!
	 * This time is updated only every [sAccuracyMs] ms
	 * @return cached system time (Not current but refreshed periodically)
	 */
	public static long getSystemTimeMs() {
		if (sThread == null)
			throw new IllegalStateException("You need to call init() first!");
		return sCurrentSystemMs;
	}

	// ### TEST MAIN
	private static final int TESTS = 500000000;

	public static void main(String... args) {
		init(100);
		for (int i = 0; i < 4; i++) {
			final long rl = testAlg("RAW Lambda", () -> System.currentTimeMillis());
			final long jl = testAlg("JSTM Lambda", () -> JcUSystemTimerMs.getSystemTimeMs());
			final long cl = testAlg("CONST Lambda", () -> 123l);
			final long rd = testAlg1("RAW Direct");
			final long jd = testAlg2("JSTM Direct");
			final long cd = testAlg3("CONST Direct");

			// Each line compares two measured durations through JcUMath.percent, once per loop
			// pass.
			System.out.println("JSTM faster than RAW:\tLambda: " + JcUMath.percent(rl, jl) + "%\tDirect: " + JcUMath.percent(rd, jd) + "%");
			System.out.println("DIRECT faster than LAMBDA:\tRAW: " + JcUMath.percent(rl, rd) + "%\tJSTM: " + JcUMath.percent(jl, jd) + "%\tCONST: " + JcUMath.percent(cl, cd) + "%");
			System.out.println();
		}

	}

	/**
	 * Sums each result and prints the sum so every call's value is used.
	 */
	private static long testAlg(String pTitle, JcULambda.JcLambda_rLong pLambda) {
		final long startTimeMs = System.currentTimeMillis();
		long acc = 0;
		for (int i = 0; i < TESTS; i++)
			acc += pLambda.run();
		final long endTimeMs = System.currentTimeMillis();
		final long timeDiffMs = endTimeMs - startTimeMs;
		System.out.println(pTitle + "\t" + timeDiffMs + "\t" + acc);
		return timeDiffMs;
	}

	private static long testAlg1(String pTitle) {
		final long startTimeMs = System.currentTimeMillis();
		long acc = 0;
		for (int i = 0; i < TESTS; i++)
			acc += System.currentTimeMillis();
		final long endTimeMs = System.currentTimeMillis();
		final long timeDiffMs = endTimeMs - startTimeMs;
		System.out.println(pTitle + "\t" + timeDiffMs + "\t" + acc);
		return timeDiffMs;
	}

	private static long testAlg2(String pTitle) {
		final long startTimeMs = System.currentTimeMillis();
		long acc = 0;
		for (int i = 0; i < TESTS; i++)
			acc += getSystemTimeMs();
		final long endTimeMs = System.currentTimeMillis();
		final long timeDiffMs = endTimeMs - startTimeMs;
		System.out.println(pTitle + "\t" + timeDiffMs + "\t" + acc);
		return timeDiffMs;
	}

	private static long testAlg3(String pTitle) {
		final long startTimeMs = System.currentTimeMillis();
		long acc = 0;
		for (int i = 0; i < TESTS; i++)
			acc += 123l;
		final long endTimeMs = System.currentTimeMillis();
		final long timeDiffMs = endTimeMs - startTimeMs;
		System.out.println(pTitle + "\t" + timeDiffMs + "\t" + acc);
		return timeDiffMs;
	}
}

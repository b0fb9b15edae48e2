package jc.lib.java.environment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JcEnvironmentHardware {



	public static int getAvailableProcessors() {
		return Runtime.getRuntime().availableProcessors();
	}



	/**
	 * @param pMinFactor negative = absolute thread count (-10 = 10 threads), otherwise a factor of the available processors (4 = 400%, 0 = 0 threads)
	 * @param pMaxFactor negative = absolute thread count (-10 = 10 threads), otherwise a factor of the available processors (4 = 400%)
	 */
	public static ThreadPoolExecutor createCoreAdjustedThreadPool_mult(double pMinFactor, double pMaxFactor, int pKeepAliveMs) {
		// With 8 processors, factors 0.5 and 2 give 4 and 16 threads. The max is raised to at
		// least 1, and the two values are swapped if given in the wrong order.
		int procs = getAvailableProcessors();
		int minSuggestion = Math.max(0, resolveRelative(pMinFactor, procs));
		int maxSuggestion = Math.max(1, resolveRelative(pMaxFactor, procs));
		final int min = Math.min(minSuggestion, maxSuggestion);
		final int max = Math.max(minSuggestion, maxSuggestion);
		// an unbounded queue never lets a pool grow past its core size, so all max threads are core threads; with min 0 idle ones end after pKeepAliveMs
		final ThreadPoolExecutor pool = new ThreadPoolExecutor(max, max, pKeepAliveMs, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
		// Only min affects this: when it is zero, idle threads may end. A keep-alive of 0 is
		// excluded because ThreadPoolExecutor rejects core timeout without a positive keep-alive.
		pool.allowCoreThreadTimeOut(min == 0 && pKeepAliveMs > 0);
		return pool;
	}



	private static int resolveRelative(double pFactor, int pProcessors) {
		// Casts truncate toward zero: -2.7 gives 2 threads, and 0.5 with 3 processors gives 1.
		if (pFactor < 0) return (int) -pFactor;
		else return (int) (pFactor * pProcessors);
	}



	/**
	 * @param pMinSize Minimum threads created in this pool, or a negative value for that multiple of the available processors
	 */
	public static ThreadPoolExecutor createCoreAdjustedThreadPool_min(int pMinSize, int pKeepAliveMs) { return createCoreAdjustedThreadPool_mult(-pMinSize, 1, pKeepAliveMs); }


	/**
	 * For positive pMaxSize, the pool runs the larger of pMaxSize and the processor count, because
	 * min and max are swapped when out of order.
	 */
	public static ThreadPoolExecutor createCoreAdjustedThreadPool_max(int pMaxSize, int pKeepAliveMs) { return createCoreAdjustedThreadPool_mult(1, -pMaxSize, pKeepAliveMs); }


	/**
	 * Sizes the pool to the processor count. Min 0 lets idle threads end after pKeepAliveMs.
	 */
	public static ThreadPoolExecutor createCoreAdjustedThreadPool(int pKeepAliveMs) { return createCoreAdjustedThreadPool_mult(0, 1, pKeepAliveMs); }


	public static ThreadPoolExecutor createCoreAdjustedThreadPool() { return createCoreAdjustedThreadPool(5000); }


}

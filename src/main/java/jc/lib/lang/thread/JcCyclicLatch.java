package jc.lib.lang.thread;

import java.util.concurrent.TimeUnit;

/**
 * A synchronisation device with life-cycle.While continuous progress is made the worker thread can keep doing the work.<br>
 * As soon as the worker has completed its work, it ends.
 *
 */
public final class JcCyclicLatch {
	/**
	 * All waiting and signalling uses this private monitor, so outside code cannot notify the
	 * waiters or take the lock.
	 */
	private final Object mSyncObject = new Object();
	private volatile boolean mWorkEnded = false;
	private long mSignals = 0; // counts signalProgress() calls, guarded by mSyncObject

	/**
	 * Blocks the waiting worker thread until progress has been made or work has ended.
	 *
	 * @see #signalProgress()#see {@link #signalEnd()}
	 * @param pTimeoutMs
	 * @param pTimeoutNs
	 * @return if the awaited progress has been made and signaled
	 */
	public boolean awaitProgress(final long pTimeoutMs, final int pTimeoutNs) {
		// Early exit without taking the lock. mWorkEnded is volatile, so a signalEnd() from
		// another thread is seen here.
		if (mWorkEnded)
			return false;
		synchronized (mSyncObject) {
			// The snapshot is taken under the lock. Only a signalProgress() after this point ends
			// the wait; earlier ones are not counted.
			final long signals = mSignals;
			// Total timeout in ns. For example, 2 ms and 500 ns give 2_000_500.
			final long startNs = System.nanoTime(), timeoutNs = TimeUnit.MILLISECONDS.toNanos(pTimeoutMs) + pTimeoutNs;
			try {
				if (mWorkEnded)
					return false;
				while (signals == mSignals) { // wait on after a spurious wakeup
					// The remaining time is recomputed from the fixed start, so wakeups without a
					// new signal do not extend the total timeout.
					final long leftNs = timeoutNs - (System.nanoTime() - startNs);
					// Both parts zero means wait without limit. Otherwise the rest is split for
					// wait(ms, ns), e.g. 2_000_500 ns becomes wait(2, 500).
					if (pTimeoutMs == 0 && pTimeoutNs == 0) mSyncObject.wait();
					else if (leftNs <= 0) return false; // timed out, no progress signaled
					else mSyncObject.wait(leftNs / 1_000_000L, (int) (leftNs % 1_000_000L));
				}
			} catch (final InterruptedException e) {
				// whoever interrupted this, knows what they are doing
			}
		}
		// This is false once work has ended, even when the wake came from the signal inside
		// signalEnd(). An interrupt also ends the wait; the result then depends on this flag
		// alone.
		return !mWorkEnded;
	}
	/**
	 * Blocks the waiting worker thread until progress has been made or work has ended.
	 *
	 * @see #signalProgress()#see {@link #signalEnd()}
	 * @param pTimeoutMs
	 * @return if the awaited progress has been made and signaled
	 */
	public boolean awaitProgress(final long pTimeoutMs) {
		return awaitProgress(pTimeoutMs, 0);
	}
	/**
	 * Blocks the waiting worker thread until progress has been made or work has ended.
	 *
	 * @see #signalProgress()#see {@link #signalEnd()}
	 * @return if the awaited progress has been made and signaled
	 */
	public boolean awaitProgress() {
		// Zero for both parts means no timeout.
		return awaitProgress(0, 0);
	}
	/**
	 * Resumes a previously blocked worker thread because more work is available
	 */
	public void signalProgress() {
		synchronized (mSyncObject) { // besides the volatile flag, the only state is the signal count, guarded here
			mSignals++;
			mSyncObject.notifyAll(); // use notify all since there might be multiple waiting threads here
		}
	}
	/**
	 * Signal the worker thread that no more work will be coming, instructing it to end its processing <br>
	 * <br>
	 * Implies {@link #signalProgress()}
	 *
	 * @see #signalProgress()
	 */
	public void signalEnd() {
		// The flag is set before the signal, so every woken waiter already reads true and returns
		// false.
		mWorkEnded = true;
		signalProgress();
	}
	/**
	 * Resets this {@link JcCyclicLatch} back to its state after construction. <br>
	 * Resetting while threats are still waiting is unrecommended.
	 *
	 * @see #awaitProgress(long, int)
	 */
	public void reset() {
		// Only the flag is cleared. mSignals keeps counting, which does not matter because waiters
		// compare against their own snapshot.
		mWorkEnded = false;
	}
	public static void main(final String[] args) {
		final JcCyclicLatch l = new JcCyclicLatch();

		// create c workers
		for (int i=0;i<3;i++) {
			final int index = i;
			final Thread workerThread = new Thread(()-> {
				System.out.println("C "+index+" started.");
				for (;;) {
					System.out.println("C "+index+" waiting...");
					final boolean continueWorking = l.awaitProgress();
					if (!continueWorking)
						break;
					System.out.println("C "+index+" working.");
				}
				System.out.println("C "+index+" is done working.");
				System.out.println("C "+index+" ending.");
			});
			workerThread.start();
		}

		// create work
		for (int i=0;i<3;i++) {
			System.out.println("P working...");
			try {
				Thread.sleep(1000);
			} catch (final InterruptedException e) {
				// whoever interrupted this, knows what they are doing
			}
			System.out.println("P has new data.");
			l.signalProgress();
		}

		// end
		System.out.println("P is ending...");
		// Each worker's awaitProgress() then returns false and its loop ends.
		l.signalEnd();
		System.out.println("P finished.");
	}
}

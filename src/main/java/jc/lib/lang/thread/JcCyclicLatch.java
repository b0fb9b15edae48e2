package jc.lib.lang.thread;

/**
 * A synchronisation device with life-cycle.While continuous progress is made the worker thread can keep doing the work.<br>
 * As soon as the worker has completed its work, it ends.
 *
 */
public final class JcCyclicLatch {
	private final Object mSyncObject = new Object();
	private volatile boolean mWorkEnded = false;

	/**
	 * Blocks the waiting worker thread until progress has been made or work has ended.
	 *
	 * @see #signalProgress()#see {@link #signalEnd()}
	 * @param pTimeoutMs
	 * @param pTimeoutNs
	 * @return if the awaited progress has been made and signaled
	 */
	public boolean awaitProgress(final long pTimeoutMs, final int pTimeoutNs) {
		if (mWorkEnded)
			return false;
		synchronized (mSyncObject) {
			try {
				if (mWorkEnded)
					return false;
				mSyncObject.wait(pTimeoutMs, pTimeoutNs);
			} catch (final InterruptedException e) {
				// whoever interrupted this, knows what they are doing
			}
		}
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
		return awaitProgress(0, 0);
	}
	/**
	 * Resumes a previously blocked worker thread because more work is available
	 */
	public void signalProgress() {
		synchronized (mSyncObject) { // this object basically has no state but a flag and that flag is volatile. therefore no more synchronisation is necessary.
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
		l.signalEnd();
		System.out.println("P finished.");
	}
}

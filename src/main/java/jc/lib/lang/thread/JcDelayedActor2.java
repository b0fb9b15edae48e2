package jc.lib.lang.thread;

/**
 * A threading agent wrapper, making it act after a specific waiting period<br>
 * every time it's trigger() is triggered (or more accurately not triggered) only the last marker matters.
 *
 */
public class JcDelayedActor2 {
	private final Object mLockObject = new Object();
	private final long mWaitIntervalMs;
	private final Runnable mLambda;
	private volatile long mWakeupTimeMs;
	private volatile boolean mStopRequested = false;
	private boolean mTriggered = false; // guarded by mLockObject: a trigger that came before the thread waits is not lost

	/**
	 * Starts the worker thread at once. It inherits daemon status from the creating thread and
	 * loops until stop().
	 */
	public JcDelayedActor2(final long pWaitIntervalMs, final Runnable pAction) {
		if (pAction == null)
			throw new IllegalArgumentException("Action must not be null!");
		mWaitIntervalMs = pWaitIntervalMs;
		mLambda = pAction;
		// No marker is set until the first trigger().
		mWakeupTimeMs = Long.MAX_VALUE;
		new Thread(()->runLoop(), "").start();
	}
	/**
	 * Set a marker to do the stuff in this object's action at the trigger time<br>
	 * after the trigger interval more tigger may happen and then the only the last marked point in time will matter.
	 */
	public void trigger() {
		// The marker is set first, then the thread is woken, because the woken thread must read
		// the new time. Triggers at 0 and 600 ms with a 1000 ms interval move the marker to 1600,
		// so the action runs once, at about 1600 ms.
		setNextWakeupMarker();
		threadResume();
	}
	/**
	 * Stops the object and it's waiting thread.<br>
	 * NOT threadsafe: May be stopped in the middle of executing the action
	 */
	public void stop() {
		// A stop during the delay does not cancel the pending action. It runs once, then the next
		// threadWait() returns at once and the loop ends.
		mStopRequested = true;
		threadResume();
	}
	/**
	 * Waits for triggers and runs the action once the last marker has been reached
	 */
	private void runLoop() {
		for (;;) {
			// wait for trigger
			threadWait();

			// shutdown?
			if (mStopRequested)
				return;

			// wait for time marker
			// check if the previously marker time is reached
			// if still in the waiting interval, do nothing
			sleepUntilNextMarker();

			// run the task process finally
			mLambda.run();
		}
	}
	/**
	 * Set a new time marker interval starting at this, but the object's waiting method may have to be triggered for the new marker to be used.
	 */
	private void setNextWakeupMarker() {
		setWakeupMarker(System.currentTimeMillis() + mWaitIntervalMs);
	}
	/**
	 * Set a specific new time marker interval regardless of the current time.<br>
	 * Just time wise check against an absolute unix time...
	 *
	 * @param pWakeupTimeMs
	 */
	private void setWakeupMarker(final long pWakeupTimeMs) {
		mWakeupTimeMs = pWakeupTimeMs;
	}
	/**
	 * Wait a time using thread.sleep so that the next absolute wake up marker is reached. Multiple calls may be necessary to reach that time.!
	 */
	private void sleepUntilNextMarker() {
		for (;;) {
			long waitTimeMs;
			synchronized (mLockObject) { // a trigger from here on runs the action once more
				waitTimeMs = mWakeupTimeMs - System.currentTimeMillis();
				// The test is strictly below zero; at exactly zero the loop sleeps 0 ms and checks
				// again. mTriggered is cleared under the same lock as this check.
				if (waitTimeMs < 0) { mTriggered = false; break; }
			}
			// Sleeps outside the lock so trigger() never blocks. A trigger during the sleep moves
			// the marker, and the next pass sleeps the remainder.
			JcUThread.sleep(waitTimeMs);
		}
	}
	/**
	 * Opens lock and waits again to be signaled
	 */
	private void threadWait() {
		try {
			// The loop covers spurious wakeups. Since mTriggered stays set, a trigger that comes
			// before this wait is not lost.
			synchronized (mLockObject) {
				while (!mTriggered && !mStopRequested) mLockObject.wait();
			}
		} catch (final InterruptedException e) {
			// whoever interrupted this, knows what they are doing
		}
	}
	/**
	 * Signals the locked thread that it should resume working.
	 */
	private void threadResume() {
		synchronized (mLockObject) {
			mTriggered = true;
			// notify() is enough, because only the runLoop thread ever waits on this private lock.
			mLockObject.notify();
		}
	}
	/**
	 * Test
	 */
	private static long sStartMs = System.currentTimeMillis();
	public static void main(final String[] args) {
		JcDelayedActor2 a = new JcDelayedActor2(1000, ()->msg("ACT!"));

		// -----
		a.trigger();
		msg("X");
		JcUThread.sleep(300);
		msg("X");
		JcUThread.sleep(300);
		msg("X");
		JcUThread.sleep(300);
		msg("X");
		JcUThread.sleep(300);

		// ----
		a.trigger();
		msg("X");
		JcUThread.sleep(300);
		msg("X");
		JcUThread.sleep(300);

		// ----
		a.trigger();msg("T!!!");
		JcUThread.sleep(300);
	}
	/**
	 * Prints the message with the milliseconds elapsed since the test start
	 */
	private static void msg(final String pString) {
		final long diff = System.currentTimeMillis() - sStartMs;
		System.out.println(diff +"\t" + pString);
	}


}

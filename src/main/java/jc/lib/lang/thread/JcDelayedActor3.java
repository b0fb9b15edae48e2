package jc.lib.lang.thread;

/**
 * A threading agent wrapper, making it act after a specific waiting period<br>
 * every time it's trigger() is triggered an interrupt is send to the thread<br>
 * after the latest trigger, the code will be executed if no interrupt occurred before triggering.
 * A trigger always starts from 0 after it has been triggered. essentially every time this object is triggered, the new waitInterval starts.
 *
 */
public class JcDelayedActor3 {
	private final Thread mThread;
	private final long mWaitIntervalMs;
	private final Runnable mLambda;
	/**
	 * Long.MAX_VALUE keeps the loop sleeping until the first trigger() interrupts it.
	 */
	private volatile long mWakeupTimeMs = Long.MAX_VALUE;
	private volatile boolean mStopRequested = false;

	public JcDelayedActor3(final long pWaitIntervalMs, final boolean pDaemonThread, final Runnable pAction) {
		if (pAction == null)
			throw new IllegalArgumentException("Action must not be null!");
		mWaitIntervalMs = pWaitIntervalMs;
		mLambda = pAction;
		mThread = new Thread(()->runLoop(), "Waiter thread");
		// A daemon thread does not keep the JVM alive.
		if (pDaemonThread) mThread.setDaemon(true);
		mThread.start();
	}
	/**
	 * Set a marker to do the stuff in this object's action at the trigger time<br>
	 * after the trigger interval more tigger may happen and then the only the last marked point in time will matter.
	 */
	public void trigger() {
		mWakeupTimeMs = System.currentTimeMillis() + mWaitIntervalMs;
		// The marker is written before the interrupt, so the woken loop computes its sleep from
		// the new time.
		mThread.interrupt();
	}
	/**
	 * Stops the object and it's waiting thread.<br>
	 * NOT threadsafe: May be stopped in the middle of executing the action
	 */
	public void stop() {
		mStopRequested = true;
		mThread.interrupt();
	}
	/**
	 * Waits until the action should be run and calls it
	 */
	private void runLoop() {
		do {
			// sleeping is cut short by the interrupts from trigger() and stop()
			final long waitTimeMs = mWakeupTimeMs - System.currentTimeMillis();
			// The test is strictly negative; at exactly zero the loop sleeps 0 ms and checks
			// again.
			if (waitTimeMs < 0) {
				mWakeupTimeMs = Long.MAX_VALUE; // before acting, so that a trigger during the action stands
				mLambda.run();
			} else {
				JcUThread.sleep(waitTimeMs);
			}
		} while (!mStopRequested);
	}
	/**
	 * Test
	 */
	private static long sStartMs = System.currentTimeMillis();
	public static void main(final String[] args) {
		JcDelayedActor3 a = new JcDelayedActor3(1000, false, ()->msg("ACT!"));
		msg("T!!!");a.trigger();
		// The first trigger fires about 1000 ms in, while these ten 300 ms steps run.
		for (int i=0;i<10;i++) {
			msg("X");
			JcUThread.sleep(300);
		}
		// Triggers come every 300 ms, shorter than the 1000 ms interval, so the action does not
		// run inside this loop but about 1000 ms after the last trigger.
		for (int i=0;i<10;i++) {
			a.trigger();msg("T!!!");
			JcUThread.sleep(300);
		}
	}
	/**
	 * Prints the message with the milliseconds elapsed since the test start
	 */
	private static void msg(final String pString) {
		final long diff = System.currentTimeMillis() - sStartMs;
		System.out.println(diff +"\t" + pString);
	}
}

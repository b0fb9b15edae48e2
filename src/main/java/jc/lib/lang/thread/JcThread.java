package jc.lib.lang.thread;

/** Runs a Runnable in its own (daemon) thread, once or again and again until stopped. */
public class JcThread implements JcIThread {

	private final Runnable	mRunnable;
	private final boolean	mRepeat;

	/**
	 * Volatile because the worker thread reads it without the lock.
	 */
	private volatile boolean	mMayRun;
	private Thread				mWorkingThread;

	public JcThread(final Runnable pRunnable, final boolean pRepeat) {
		mRunnable = pRunnable;
		mRepeat = pRepeat;
	}

	@Override
	public void run() {
		// Runs at least once, even when stop() came before the thread started.
		do {
			mRunnable.run();
		} while (mRepeat && mMayRun && isWorkingThread());
	}

	/** @return false in a thread that was stopped and replaced by a new one, so that it ends */
	private synchronized boolean isWorkingThread() {
		return mWorkingThread == Thread.currentThread();
	}

	@Override
	public synchronized Thread runInNewThread() {
		// A live thread that is not stopped is returned as is, so a second call starts no second
		// thread.
		if (mWorkingThread != null && mWorkingThread.isAlive() && mMayRun) return mWorkingThread;
		mMayRun = true;
		// Replacing mWorkingThread makes an older, stopped thread end after its current run.
		mWorkingThread = JcUThread.startDaemonThread(getClass().getSimpleName(), this);
		return mWorkingThread;
	}

	@Override
	public synchronized Thread stop() {
		mMayRun = false;
		return mWorkingThread;
	}

	@Override
	public synchronized Thread stopNotify() {
		stop();
		// Wakes a run that is waiting or sleeping; mMayRun is already false.
		if (mWorkingThread != null) mWorkingThread.interrupt();
		return mWorkingThread;
	}
}

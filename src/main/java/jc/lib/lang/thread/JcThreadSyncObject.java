package jc.lib.lang.thread;

/** Lets threads wait until another thread notifies them. */
public class JcThreadSyncObject {

	/** Waits until notified, but at most pMaxMs (0: no limit). An interrupt ends the wait early. */
	public synchronized void waitForNotify(final long pMaxMs) {
		try {
			wait(pMaxMs);
		} catch (final InterruptedException e) { /* woken up on purpose */ }
	}

	public synchronized void notifyAllThreads() {
		notifyAll();
	}
}

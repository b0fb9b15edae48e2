package jc.lib.lang.thread;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A blocker thread wrapper<br>
 * <br>
 * WARN: earmarked for deletion??
 *
 */
@Deprecated
public class JcThreadGate {
	/**
	 * Only the number of tokens matters, not their identity.
	 */
	private static final Object RESUME = new Object();
	/**
	 * Unbounded queue of pass tokens. Tokens added while no thread waits stay in it and let later
	 * threads through without blocking.
	 */
	private   final LinkedBlockingQueue<Object> mQueue = new LinkedBlockingQueue<>();
	private volatile int mWaitingToPass;
	private volatile boolean mIsOpen;
	/**
	 * Lets the given number of waiting threads pass.
	 *
	 * @param pCount
	 */
	public void allow(final int pCount) {
		// A count of zero or less adds nothing.
		for (int i=0;i<pCount;i++)
			mQueue.add(RESUME);
	}
	/**
	 * Lets one waiting thread pass. serialisation is first in first out / queueing (AKA fair=true)
	 */
	public void allowOne() {
		allow(1);
	}
	/**
	 * Lets all current waiting threads into the queue to pass and switch modes, so that the next thread will not be allowed to enter the queue
	 */
	public void open() {
		mIsOpen = true;
		// Adds as many tokens as there are threads counted in tryPass() right now. While open, new
		// callers pass without a token.
		allow(mWaitingToPass);
	}
	/**
	 * Throws all threads out of the booking lane and switches to enrolling mode so that the next thread will be added to the queue
	 */
	public void close() {
		// crutique: there is a timespan between mIsOpen = false and queue.clear() in whicht threads could enter and then get cleared by line above...
		mIsOpen = false;
		// Discards unused tokens, so threads arriving after close() block until the next allow().
		mQueue.clear();
	}
	/**
	 * attempt to pass by first entering the queue...
	 */
	public synchronized void tryPass() {
		// threads now are waiting in here!
		try {
			// tryPass() is synchronized, so only one thread at a time is in here. The others wait
			// for the monitor, not for a token.
			mWaitingToPass++;
			if (mIsOpen) return;
			try {
				// Blocks until a token is taken. An interrupt also ends the wait, and the thread
				// passes without a token.
				mQueue.take();
			} catch (final InterruptedException e) {
				// whoever interrupted this, knows what they are doing
			}
		} finally {
			// Runs on both exits, so the count stays balanced.
			mWaitingToPass--;
		}
	}
	public static void main(final String[] args) {
		JcThreadGate g = new JcThreadGate();
		start("1", g);
		start("2", g);
		start("3", g);
		start("4", g);
		start("5", g);
		start("6", g);
		start("7", g);
		start("8", g);

		JcUThread.sleep(500);
		System.out.println("-");g.allowOne();
		JcUThread.sleep(500);
		System.out.println("-");g.allowOne();
		JcUThread.sleep(500);
		System.out.println("-");g.allowOne();
		JcUThread.sleep(500);
		System.out.println("-");g.allow(2);


		JcUThread.sleep(500);
		System.out.println("Opening");
		g.open();
		start("o1", g);
		start("o2", g);

		JcUThread.sleep(500);
		System.out.println("Closing");
		g.close();
		start("c1", g);
		start("c2", g);

		JcUThread.sleep(500);
		System.out.println("-");g.allowOne();
		JcUThread.sleep(500);
		System.out.println("-");g.allow(2);

		JcUThread.sleep(500);
		System.out.println("Adding one last");
		start("l2", g);

	}
	private static void start(final String pName, final JcThreadGate pGate) {
		final Thread t = new Thread(()-> {
			pGate.tryPass();
			System.out.println("Thread "+pName+" is done.");
		}, "T-"+pName);
		t.start();
	}
}

/*
 * Hides the mouse pointer unless it has moved within the last second. Each motion event pushes a
 * deadline forward and interrupts a background thread that waits until woken. That thread then
 * shows the default cursor, sleeps until the deadline, rechecking it because later moves extend
 * it, and restores a transparent 1x1 cursor. dispose clears the thread reference before
 * interrupting, which lets the loop tell shutdown apart from motion.
 */
package jc.pictser.v4.gui;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

import jc.lib.lang.thread.JcUThread;

public abstract class MainWindow_04_MouseCursor extends MainWindow_03_Keys {

	private static final long serialVersionUID = -6495082255317362763L;
	/**
	 * A new ARGB image starts fully transparent, so a cursor made from it is invisible.
	 */
	private static final BufferedImage TRANSPARENT_IMAGE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
	private static final Cursor TRANSPARENT_CURSOR = Toolkit.getDefaultToolkit().createCustomCursor(TRANSPARENT_IMAGE, new Point(0, 0), "cursor"); //$NON-NLS-1$
	private static final long CURSOR_VISIBLE_FOR_MS = 1000;
	private long mCursorVisibleUntilMs;
	private Thread mShowCursorThread;

	public MainWindow_04_MouseCursor() {
		// The pointer is hidden from the start.
		setCursor(TRANSPARENT_CURSOR);
		addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseDragged(MouseEvent pE) {
				cursorMoved();
			}

			@Override
			public void mouseMoved(MouseEvent pE) {
				cursorMoved();
			}
		});
		JcUThread.startDaemonThread("Show Cursor Thread", () -> runShowCursor()); //$NON-NLS-1$
	}

	@Override
	public void dispose() {
		Thread sct = mShowCursorThread;
		mShowCursorThread = null;
		if (sct != null)
			sct.interrupt();
		super.dispose();
	}

	protected void cursorMoved() {
		// Every motion event sets the deadline to one second from now.
		mCursorVisibleUntilMs = System.currentTimeMillis() + CURSOR_VISIBLE_FOR_MS;
		wakeUpThread();
	}

	private void wakeUpThread() {
		Thread sct = mShowCursorThread;
		if (sct != null)
			sct.interrupt();
	}

	private void runShowCursor() {
		// Set by the thread itself, so wakeUpThread does nothing for motion events that arrive
		// before it starts.
		mShowCursorThread = Thread.currentThread();
		while (true) {
			// wait() needs the monitor of the object it waits on; the thread waits on itself and
			// wakes from the interrupt sent by wakeUpThread or dispose.
			synchronized (mShowCursorThread) {
				try {
					mShowCursorThread.wait();
				} catch (InterruptedException e) {}
			}
			// After dispose nulls the reference this check fails and the thread ends.
			if (Thread.currentThread() != mShowCursorThread) {
				System.out.println("MainWindow_03_Mouse.runShowCursor() SCT ended."); //$NON-NLS-1$
				return;
			}
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			while (true) {
				// Recomputed after each sleep, so movement during the sleep leads to another sleep
				// instead of hiding the cursor.
				long waitMs = mCursorVisibleUntilMs - System.currentTimeMillis();
				if (waitMs < 0) {
					setCursor(TRANSPARENT_CURSOR);
					break;
				}
				JcUThread.sleep(waitMs);
			}
		}
	}
}

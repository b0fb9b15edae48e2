/*
 * Keeps an overlay frame against the right edge of the screen at y = WINDOWS_CLOSE_BUTTONS_Y and
 * adds a close button that disposes it. The constructor starts a JcThread on
 * runWindowPosCheckingThread, which moves the window back if its x or y differs, then sleeps one
 * second. setAutoSetToTopRight starts or stops that thread, and dispose stops it before releasing
 * the window. While the flag is set, setBounds also snaps the window to the top right after any
 * change of size or location. main is a demo that repaints random rectangles once a second.
 */
package jc.lib.gui.window.frame.overlay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import jc.lib.gui.colors.JcUColor;
import jc.lib.gui.controls.button.JcCCloseButton;
import jc.lib.gui.util.JcUWindow;
import jc.lib.lang.thread.JcThread;
import jc.lib.lang.thread.JcUThread;

public class JcGOverlayFrame_pinnedRight extends JcGOverlayFrame {
	private static final long serialVersionUID = -4985636909168608753L;
	public static final int WINDOWS_CLOSE_BUTTONS_Y = 20;

	public static void main(String[] args) {
		final JcGOverlayFrame_pinnedRight w = new JcGOverlayFrame_pinnedRight() {
			private static final long serialVersionUID = 1842932273660828463L;

			@Override
			public void paint(Graphics pG) {
				super.paint(pG);
				pG.setColor(JcUColor.getRandomColor());
				for (int i = 0; i < 1000; i++)
					pG.fillRect((int) (400 * Math.random()), (int) (400 * Math.random()), (int) (20 * Math.random()), (int) (20 * Math.random()));
			}
		};
		w.setVisible(true);
		// Because pinning is on, the override keeps only the 800x600 size; on a 1920-wide screen
		// the window ends at (1920 - 800, 20) = (1120, 20).
		w.setBounds(200, 200, 800, 600);
		while (true) {
			w.repaint();
			JcUThread.sleep(1000);
		}
	}

	/**
	 * Starts true to match the position thread the constructor starts.
	 */
	private boolean					 mAutoSetToTopRight = true;
	private final JcThread			 mWindowPosCheckingThread;

	public JcGOverlayFrame_pinnedRight() {
		this.mWindowPosCheckingThread = new JcThread(this::runWindowPosCheckingThread, true);
		this.mWindowPosCheckingThread.runInNewThread();
		final JcCCloseButton closeButton = new JcCCloseButton(s -> {
			dispose();
		});
		add(closeButton);
	}

	public boolean isAutoSetToTopRight() {
		return this.mAutoSetToTopRight;
	}

	public void setAutoSetToTopRight(boolean pAutoSetToTopRight) {
		this.mAutoSetToTopRight = pAutoSetToTopRight;
		if (pAutoSetToTopRight) {
			this.mWindowPosCheckingThread.runInNewThread();
		} else {
			// Turning pinning off stops the thread, but the window stays where it is.
			this.mWindowPosCheckingThread.stopNotify();
		}
	}

	@Override
	public void paint(Graphics pG) {
		super.paint(pG);
		final int w = getWidth();
		final int h = getHeight();
		pG.setColor(new Color(0, 0, 0, 50));
		// Faint edge marks (black at alpha 50 of 255): 60 px along the top right, the full right
		// edge, and 20 px along the bottom right.
		pG.drawLine(w - 60, 0, w, 0);
		pG.drawLine(w - 1, 0, w - 1, h);
		pG.drawLine(w - 20, h - 1, w, h - 1);
	}

	@Override
	public void dispose() {
		// The thread is stopped first so it no longer calls setLocation on a window that is being
		// disposed.
		this.mWindowPosCheckingThread.stopNotify();
		super.dispose();
	}

	public void setLocationToTopRight() {
		final Dimension sd = JcUWindow.getScreenDim();
		// x is screen width minus window width, which puts the right edge on the screen's right
		// edge; a 300-wide window on a 1920 screen goes to x = 1620.
		setLocation(sd.width - getWidth(), WINDOWS_CLOSE_BUTTONS_Y);
	}

	private void runWindowPosCheckingThread() {
		System.out.println("JcGOverlayFrame.runWindowPosCheckingThread()");
		final Dimension sd = JcUWindow.getScreenDim();
		final int x = sd.width - getWidth();
		// AWT's setLocation goes through setBounds, so a move also passes through the override
		// below.
		if (getX() != x || getY() != WINDOWS_CLOSE_BUTTONS_Y) setLocation(x, WINDOWS_CLOSE_BUTTONS_Y);
		JcUThread.sleep(1000);
	}

	@Override
	public void setBounds(int pX, int pY, int pWidth, int pHeight) {
		System.out.println("JcGOverlayFrame.setBounds()");
		// Differences are measured before super.setBounds. When setLocationToTopRight calls back
		// in with the pinned position, that nested call finds no difference and does not recurse
		// again.
		final boolean locationDiffers = pX != getX() || pY != getY();
		final boolean sizeDiffers = pWidth != getWidth() || pHeight != getHeight();
		super.setBounds(pX, pY, pWidth, pHeight);
		if (isAutoSetToTopRight() && (locationDiffers || sizeDiffers)) {
			setLocationToTopRight();
		}
	}
}

/*
 * A borderless translucent dialog laid exactly over a parent component to show that work is in
 * progress. Each time it is shown, a daemon thread advances mArc by DELTA_ARC every mUpdateDeltaMs
 * milliseconds and repaints until the dialog is hidden or stopped, and paint turns mArc into a
 * circular trail of shrinking dots. The static run method shows such a window while a lambda
 * executes and closes it afterwards through try-with-resources.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;
import java.io.Closeable;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.graphics.JcUGraphics;
import jc.lib.gui.util.JcUEDT;
import jc.lib.gui.util.JcUWindow;
import jc.lib.lang.lambdas.JcULambda;
import jc.lib.lang.thread.JcUThread;
import jc.lib.lang.thread.event.JcEvent;

/** A window which is supposed to cover the whole parent Component.<br>
 * draws a trail of shrinking dots rotating around.<br>
 * usefull when the user is waiting for a long process to finish
 */
public class JcGWorkingWindow extends JDialog implements Closeable {
	private static final long serialVersionUID = -93772510153312638L;

	public static final double DELTA_ARC = 0.5;
	/** initial dot size compared to smallest component dimension / 2 */
	public static final double INITIAL_DOT_SIZE_PART = 0.2;
	public final JcEvent<JcGWorkingWindow>	EVENT_STOP_CLICKED	= new JcEvent<>();

	private final JcCButton					gBtnStop			= new JcCButton("Stop", e -> gBtnStop_Click());

	private volatile boolean				mRunning;
	private Thread							mLoopThread;
	private long							mUpdateDeltaMs		= 100;

	private double mArc = 0;

	public JcGWorkingWindow(Component pParentComponent, boolean pStoppable) {
		super(JcUWindow.getParentWindow(pParentComponent), ModalityType.TOOLKIT_MODAL);
		mRunning = true;
		setResizable(false);
		setSize(800, 45);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setType(Window.Type.UTILITY);
		setModal(false);
		setLocationRelativeTo(pParentComponent);
		// Must come before the translucent background below, because a decorated dialog rejects a
		// background whose alpha is below 1.
		setUndecorated(true);
		this.setForeground(new Color(0, 0.6f, 0.6f, 0.9f));
		this.setBackground(new Color(0, 0, 0, 0.7f));
		if (pStoppable) {
			add(this.gBtnStop, BorderLayout.EAST);
		}
		// The final bounds copy the parent's size and screen position, replacing the size and
		// centring set earlier; getLocationOnScreen needs the parent to be showing.
		this.setSize(pParentComponent.getWidth(), pParentComponent.getHeight());
		this.setLocation(pParentComponent.getLocationOnScreen());

		setVisible(true);
	}

	public JcGWorkingWindow(Window pParentWindow) {
		this(pParentWindow, false);
	}

	private void gBtnStop_Click() {
		stop();
		this.EVENT_STOP_CLICKED.trigger(this);
	}

	public boolean isResumeOk() {
		return this.mRunning;
	}

	public void stop() {
		this.mRunning = false;
	}

	public long getUpdateDeltaMs() {
		return this.mUpdateDeltaMs;
	}

	public void setUpdateDeltaMs(long pUpdateDeltaMs) {
		this.mUpdateDeltaMs = pUpdateDeltaMs;
	}

	@Override
	public void close() {
		this.dispose();
	}

	@Override
	public void dispose() {
		this.mRunning = false; // set to non-running BEFORE DISPOSE!!
		super.dispose();
	}

	@Override
	public void setVisible(boolean pB) {
		if (pB && !isDisplayable()) mRunning = true; // shown anew after a dispose; a stop asked for while shown stays
		super.setVisible(pB);
		// A new loop thread starts only when none is alive, so showing the window repeatedly does
		// not stack animation threads.
		if (pB && (mLoopThread == null || !mLoopThread.isAlive())) mLoopThread = JcUThread.startDaemonThread(this.getClass(), () -> runLoop());
	}

	private void runLoop() {
		while (this.isVisible() && mRunning) {
			mArc += DELTA_ARC;
			repaint();
			JcUThread.sleep(mUpdateDeltaMs);
		}
	}
	
	@Override
	public void paint(Graphics pG) {
		super.paint(pG);
		JcUGraphics.setMaxQuality(pG);
		pG.setColor(getForeground());
		// The Stop button's width is left out, so the circle is centred in the area to its left.
		int blockedSize = this.gBtnStop.isVisible() ? this.gBtnStop.getWidth() : 0;
		final int w = this.getWidth() - blockedSize;
		final int h = this.getHeight();
		final int MAX = Math.min(w, h) / 2;
		final int initialDotSize = (int) (MAX * INITIAL_DOT_SIZE_PART);
		final int innerR = MAX - initialDotSize;
		// Trace for a 300 by 200 area: MAX = 100, initialDotSize = 20, innerR = 80, and dw = 20 +
		// 4 * dArc. Stepping dArc by -0.5 gives diameters 20, 18, ..., 2, which is ten dots
		// trailing behind the head at mArc; at dArc = -5 the radius reaches 0 and the loop ends.
		// When MAX is below 10 the first radius is already 0 and nothing is drawn.
		for (double dArc = 0;; dArc -= DELTA_ARC) {
			final double arc = this.mArc + dArc;
			final int x = (int) (w / 2 + Math.cos(arc) * innerR);
			final int y = (int) (h / 2 + Math.sin(arc) * innerR);
			final int dw = (int) (initialDotSize + initialDotSize * INITIAL_DOT_SIZE_PART * dArc);
			final int dr = dw/2;
			if (dr <= 0)
				break;
			pG.fillOval(x - dr, y - dr, dw, dw);
		}
	}

	public static void main(String[] args) throws Exception {
		final JFrame f = new JFrame();
		f.setBounds(100, 100, 300, 200);
		f.setTitle("Outer Test Window");
		f.setVisible(true);
		JcGWorkingWindow.run(f, false, () -> {
			for (int c = 0; c < 30; c++) {
				JcUThread.sleep(100);
			}
		});
		f.dispose();
	}

	/** runs pLambda outside the EDT while a working window covers the parent component. */
	public static Exception run(Component pParentComponent, boolean pStoppable, JcULambda.JcLambda_Ex pLambda) {
		ExceptionContainer exceptionContainer = new ExceptionContainer();
		// The exception goes into a holder object because a lambda cannot assign a local variable;
		// run returns whatever the error callback stored, or null.
		JcUEDT.runOutOfEDT(
				() -> run2(pParentComponent, pStoppable, pLambda),
				e -> exceptionContainer.exception = e);
		return exceptionContainer.exception;
	}
	
	private static void run2(Component pParentComponent, boolean pStoppable, JcULambda.JcLambda_Ex pLambda) throws Exception {
		// The window is closed whether the lambda finishes or throws, and any exception then
		// leaves run2.
		try (final JcGWorkingWindow w = new JcGWorkingWindow(pParentComponent, pStoppable)) {
			pLambda.run();
		}
	}

	public static class ExceptionContainer {
		Exception exception;
	}

}

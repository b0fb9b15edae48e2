/*
 * A progress dialog that worker code feeds with updates and polls to learn whether to keep going;
 * the constructor packs it at least 800 pixels wide and shows it at once. Updates through either
 * update method are throttled, so a call arriving less than mUpdateDeltaMs (200 by default) after
 * the last accepted one is dropped without touching the panel. The Stop button, stop(), dispose()
 * and close() all clear the volatile running flag, which a worker thread reads through
 * isResumeOk() to end its loop.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.Closeable;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.enums.JcEDimensionSelector;
import jc.lib.gui.panel.JcCProgressPanel;
import jc.lib.gui.util.JcUComponent;
import jc.lib.gui.util.JcUGui;
import jc.lib.lang.thread.JcUThread;
import jc.lib.lang.thread.event.JcEvent;
import jc.lib.observer.JcEProgressType;
import jc.lib.observer.JcIProgressListener;

public class JcGProgressWindow extends JDialog implements Closeable, JcIProgressListener<Object> {
	private static final long serialVersionUID = -3228433342998559146L;

	public final JcEvent<JcGProgressWindow>	EVENT_STOP_CLICKED	= new JcEvent<>();

	private final JcCProgressPanel			panProg				= new JcCProgressPanel();

	private volatile boolean				mRunning;
	private long							mLastUpdateMs;
	private long							mUpdateDeltaMs		= 200;

	public JcGProgressWindow(String pTitle, Window pParentWindow, boolean pStoppable) {
		// The toolkit modality handed to the superclass is replaced by setModal(false) below, so
		// the dialog ends up modeless and does not block its caller.
		super(pParentWindow, ModalityType.TOOLKIT_MODAL);
		this.mRunning = true;
		setTitle(pTitle);
		setResizable(false);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setType(Window.Type.UTILITY);
		setModal(false);
		JcUComponent.setWidth(this.panProg, 800, JcEDimensionSelector.MIN_PREF);
		add(this.panProg, BorderLayout.CENTER);
		if (pStoppable) {
			add(new JcCButton("Stop", e -> gBtnStop_Click()), BorderLayout.EAST);
		}
		pack();
		setLocationRelativeTo(pParentWindow);
		setVisible(true);
	}

	protected void gBtnStop_Click() {
		stop();
		// The flag is cleared before listeners run, so a listener that checks isResumeOk() already
		// sees false.
		this.EVENT_STOP_CLICKED.trigger(this);
	}

	public void update(float pPercent, String pMessage) {
		if (isTooEarly())
			return;
		this.mLastUpdateMs = System.currentTimeMillis();
		this.panProg.update(pPercent, pMessage);
	}

	@Override
	public boolean update(JcEProgressType pType, long pDone, long pTotal, Object pMessageObject, Throwable pException) {
		if (isTooEarly())
			return false;
		this.mLastUpdateMs = System.currentTimeMillis();
		// Percent uses long integer division, so 3 of 8 gives 300 / 8 = 37, and a total of 0 is
		// shown as 100. Without a message object the text reads "3 of 8". The return is false
		// whether or not the call was throttled.
		this.panProg.update(pTotal == 0 ? 100 : 100 * pDone / pTotal, pMessageObject != null ? pMessageObject.toString() : pDone + " of " + pTotal);
		return false;
	}

	private boolean isTooEarly() {
		final long now = System.currentTimeMillis();
		// mLastUpdateMs starts at 0, so the first update is never too early.
		if (now - this.mLastUpdateMs < getUpdateDeltaMs())
			return true;
		return false;
	}

	public void disposeWindow() {
		stop();
		dispose();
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
	public void dispose() {
		this.mRunning = false; // set to non-running BEFORE DISPOSE!!
		super.dispose();
	}

	public static void main(String[]args) {
		if (Math.random() < 0.5) {
			JcUGui.setSystemLookAndFeel();
			System.out.println("System look and feel installed.");
		}
		try (final JcGProgressWindow w = new JcGProgressWindow("X", null, true)) {
			Loop: {
				for (int c = 0; c < 30; c++) {
					JcUThread.sleep(100);
					if (!w.isResumeOk()) // user clicked STOP
						break Loop;
					w.update(100 * c / 30f, "xydsd " + c);
				}
			}
		}
	}

	@Override
	public void close() {
		dispose();
	}
}

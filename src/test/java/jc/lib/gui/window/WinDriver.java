package jc.lib.gui.window;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.app.JcUApp;

/** Test helper: answers a window that a call under test opens (as a user would), so no test blocks. */
@JcAppInfo(aTitle = "WinTest", bVMjr = 1, cVMnr = 0, dVSec = 0, eVState = JcEAppReleaseState.BETA, fRelYr = 2024, gRelMth = 1, hRelDy = 1)
public final class WinDriver {
	/**
	 * Static helpers only.
	 */
	private WinDriver() {}

	/** Registers this class as the app (dialog titles start with "WinTest"). */
	public static void registerApp() {
		JcUApp.init();
	}

	public static String title(final Window pWindow) {
		// Other windows have no title; "" matches no non-empty title.
		return pWindow instanceof Dialog ? ((Dialog) pWindow).getTitle() : pWindow instanceof Frame ? ((Frame) pWindow).getTitle() : "";
	}

	/** Waits up to 10 s for a showing window that pTest accepts.
	 * @return that window, or null if none showed */
	public static Window waitFor(final java.util.function.Predicate<Window> pTest) {
		// 200 × 50 ms gives the 10 s limit.
		for (int i = 0; i < 200; i++) {
			for (final Window w : Window.getWindows()) {
				// Disposed or not yet visible windows are skipped.
				if (w.isShowing() && pTest.test(w)) return w;
			}
			sleep(50);
		}
		return null;
	}

	/** Waits (in a new thread) for a showing window whose title contains pTitle, then runs pAction with it on the EDT.
	 * If pAction fails, the window is disposed so that the caller never stays blocked. */
	public static void answer(final String pTitle, final Consumer<Window> pAction) {
		// Its own thread, because the caller then blocks in a modal show that this thread must
		// answer.
		new Thread(() -> {
			final Window w = waitFor(x -> title(x) != null && title(x).contains(pTitle));
			// No window in 10 s: nothing is answered.
			if (w == null) return;
			// Gives the shown window time to finish its setup before the action touches it.
			sleep(200);
			// The action touches Swing components, so it runs on the EDT.
			SwingUtilities.invokeLater(() -> {
				try {
					pAction.accept(w);
				} catch (final RuntimeException | AssertionError e) {
					e.printStackTrace();
					w.dispose();
				}
			});
		}).start();
	}

	/** Answers the window by clicking its button pText. */
	public static void click(final String pTitle, final String pText) {
		// Without such a button find returns null; the NullPointerException is caught in answer
		// and the window disposed.
		answer(pTitle, w -> find(w, AbstractButton.class, b -> pText.equals(b.getText())).doClick());
	}

	public static <T extends Component> T find(final Container pContainer, final Class<T> pClass, final java.util.function.Predicate<T> pTest) {
		// Depth first; the first match in component order wins.
		for (final Component c : pContainer.getComponents()) {
			if (pClass.isInstance(c) && pTest.test(pClass.cast(c))) return pClass.cast(c);
			if (c instanceof Container) {
				final T ret = find((Container) c, pClass, pTest);
				if (ret != null) return ret;
			}
		}
		return null;
	}

	public static <T extends Component> T find(final Container pContainer, final Class<T> pClass) {
		return find(pContainer, pClass, c -> true);
	}

	public static void sleep(final long pMs) {
		try {
			Thread.sleep(pMs);
		} catch (final InterruptedException e) { /* done waiting */ }
	}
}

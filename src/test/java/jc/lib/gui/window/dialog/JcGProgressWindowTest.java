package jc.lib.gui.window.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.lib.gui.window.WinDriver;

class JcGProgressWindowTest {

	@Test
	void showsProgressUntilStopIsClicked() throws Exception {
		try (JcGProgressWindow w = new JcGProgressWindow("P", null, true)) {
			final AtomicInteger stops = new AtomicInteger();
			w.EVENT_STOP_CLICKED.addListener(x -> stops.incrementAndGet());
			w.setUpdateDeltaMs(0);
			w.update(50, "half");
			assertEquals(50, WinDriver.find(w, JProgressBar.class).getValue());
			assertTrue(w.isResumeOk());
			SwingUtilities.invokeAndWait(() -> WinDriver.find(w, AbstractButton.class).doClick());
			assertFalse(w.isResumeOk());
			assertEquals(1, stops.get());
		}
	}

	@Test
	void workingWindowCoversTheParentWhileTheTaskRuns() {
		final javax.swing.JFrame f = new javax.swing.JFrame("Outer");
		f.setBounds(100, 100, 300, 200);
		f.setVisible(true);
		final java.awt.Rectangle[] covered = new java.awt.Rectangle[1];
		final Exception ex = JcGWorkingWindow.run(f, false, () -> {
			for (final java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof JcGWorkingWindow && w.isShowing()) covered[0] = w.getBounds();
			throw new IllegalStateException("task failed");
		});
		f.dispose();
		assertEquals(f.getBounds(), covered[0]);
		assertEquals("task failed", ex.getMessage());
	}
}

/*
 * Drives a progress window through a direct update, a file transfer reporting into it and a click
 * on its button. It also checks that a working window covers its parent's bounds while a failing
 * task runs, and that run returns that task's exception.
 */
package jc.lib.gui.window.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.gui.window.WinDriver;
import jc.lib.io.transfer.JcFileTransfer;

class JcGProgressWindowTest {

	@Test
	void showsProgressUntilStopIsClicked(@TempDir final Path pDir) throws Exception {
		try (JcGProgressWindow w = new JcGProgressWindow("P", null, true)) {
			final AtomicInteger stops = new AtomicInteger();
			w.EVENT_STOP_CLICKED.addListener(x -> stops.incrementAndGet());
			// Set to 0 before updating so that the bar read right after the update shows 50.
			w.setUpdateDeltaMs(0);
			w.update(50, "half");
			assertEquals(50, WinDriver.find(w, JProgressBar.class).getValue());
			final File empty = Files.createFile(pDir.resolve("empty")).toFile(), copy = pDir.resolve("copy").toFile();
			new JcFileTransfer(empty, copy, w).run(); // 0 of 0 bytes: complete
			assertTrue(copy.exists());
			assertEquals(100, WinDriver.find(w, JProgressBar.class).getValue());
			assertTrue(w.isResumeOk());
			// The click runs on the EDT and is waited for; afterwards resuming is no longer
			// allowed and the stop event has fired once.
			SwingUtilities.invokeAndWait(() -> WinDriver.find(w, AbstractButton.class).doClick());
			assertFalse(w.isResumeOk());
			assertEquals(1, stops.get());
		}
	}

	@Test
	void workingWindowCoversTheParentWhileTheTaskRuns() throws Exception {
		final javax.swing.JFrame f = new javax.swing.JFrame("Outer");
		f.setBounds(100, 100, 300, 200);
		f.setVisible(true);
		Thread.sleep(500); // a window manager may still place and size the frame
		final java.awt.Rectangle[] covered = new java.awt.Rectangle[2];
		// The task records both bounds while the working window is showing, then throws so that
		// run has an exception to return.
		final Exception ex = JcGWorkingWindow.run(f, false, () -> {
			covered[1] = f.getBounds();
			for (final java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof JcGWorkingWindow && w.isShowing()) covered[0] = w.getBounds();
			throw new IllegalStateException("task failed");
		});
		f.dispose();
		assertEquals(covered[1].getSize(), covered[0].getSize());
		if (!java.awt.Toolkit.getDefaultToolkit().isFrameStateSupported(java.awt.Frame.MAXIMIZED_BOTH)) // no window manager to place it itself
			assertEquals(covered[1].getLocation(), covered[0].getLocation());
		assertEquals("task failed", ex.getMessage());
	}
}

/*
 * Checks that a relocatable folder asks for a folder through dialogs only the first time, and
 * afterwards returns it from memory and from user preferences. withDialogs runs the blocking call
 * on a worker thread. Meanwhile the test thread waits for each dialog in the order the call opens
 * it, drives it on the Swing event thread and waits for it to close. The preferences node is
 * removed at the end, so later runs start with no stored folder.
 */
package jc.lib.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.gui.window.WinDriver;
import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.app.JcUApp;

@JcAppInfo(aTitle = "Folder test", bVMjr = 1, cVMnr = 0, dVSec = 0, eVState = JcEAppReleaseState.BETA, fRelYr = 2024, gRelMth = 1, hRelDy = 1)
class JcRelocatableFolderTest {

	/** Runs pCall in another thread and answers the dialogs it opens, one responder each. */
	@SafeVarargs
	static <T> T withDialogs(final Callable<T> pCall, final Consumer<JDialog>... pResponders) throws Exception {
		// A FutureTask lets the call block on its modal dialogs away from the test thread, while
		// task.get still rethrows, wrapped, any exception the call threw.
		final FutureTask<T> task = new FutureTask<>(pCall);
		new Thread(task).start();
		for (final Consumer<JDialog> responder : pResponders) {
			final JDialog dialog = (JDialog) WinDriver.waitFor(w -> w instanceof JDialog);
			assertNotNull(dialog, "dialog shown");
			// Components are touched only on the event thread; invokeAndWait returns once the
			// responder has run.
			SwingUtilities.invokeAndWait(() -> responder.accept(dialog));
			// Waits up to 50 × 100 ms = 5 s for the answered dialog to close before looking for
			// the next one.
			for (int i = 0; i < 50 && dialog.isShowing(); i++) Thread.sleep(100);
		}
		return task.get();
	}

	@Test
	void asksOnce_thenRemembersFolder(@TempDir final Path pDir) throws Exception {
		if (!JcUApp.isAppRegistered()) JcUApp.init(); // JcMessage titles its dialogs with the app
		final File a = pDir.resolve("a").toFile(), b = pDir.resolve("b").toFile();
		a.mkdir();
		b.mkdir();
		final JcRelocatableFolder folder = new JcRelocatableFolder(JcRelocatableFolderTest.class, "lists");
		try {
			// In the first call a message is confirmed with OK, and then a file chooser selects a.
			final File first = withDialogs(() -> folder.getPlaylistFolder(false), d -> WinDriver.find(d, JOptionPane.class).setValue(JOptionPane.OK_OPTION), d -> {
				final JFileChooser jfc = WinDriver.find(d, JFileChooser.class);
				jfc.setSelectedFile(a);
				jfc.approveSelection();
			});
			assertEquals(a, first);
			assertEquals(a, folder.getPlaylistFolder(false), "no dialog: kept");
			// A fresh instance with the same class and key also gets a without any dialog, so the
			// choice outlives the object that made it.
			assertEquals(a, new JcRelocatableFolder(JcRelocatableFolderTest.class, "lists").getPlaylistFolder(false), "no dialog: stored");
			// Passing true forces the question again and opens only the chooser; cancelling it
			// leaves a in place.
			assertEquals(a, withDialogs(() -> folder.getPlaylistFolder(true), d -> WinDriver.find(d, JFileChooser.class).cancelSelection()), "cancel keeps the old one");
		} finally {
			// The node is named after the test class and sits under its package node; removing it
			// keeps the stored folder out of other runs.
			Preferences.userNodeForPackage(JcRelocatableFolderTest.class).node("JcRelocatableFolderTest").removeNode();
		}
	}
}

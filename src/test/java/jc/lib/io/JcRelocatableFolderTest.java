package jc.lib.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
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

import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.app.JcUApp;

@JcAppInfo(aTitle = "Folder test", bVMjr = 1, cVMnr = 0, dVSec = 0, eVState = JcEAppReleaseState.BETA, fRelYr = 2024, gRelMth = 1, hRelDy = 1)
class JcRelocatableFolderTest {

	/** Runs pCall in another thread and answers the dialogs it opens, one responder each. */
	@SafeVarargs
	static <T> T withDialogs(final Callable<T> pCall, final Consumer<JDialog>... pResponders) throws Exception {
		final FutureTask<T> task = new FutureTask<>(pCall);
		new Thread(task).start();
		for (final Consumer<JDialog> responder : pResponders) {
			JDialog d = null;
			for (int i = 0; i < 100 && d == null; i++) {
				Thread.sleep(100);
				for (final Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) d = (JDialog) w;
			}
			assertNotNull(d, "dialog shown");
			final JDialog dialog = d;
			SwingUtilities.invokeAndWait(() -> responder.accept(dialog));
			for (int i = 0; i < 50 && dialog.isShowing(); i++) Thread.sleep(100);
		}
		return task.get();
	}

	static <T> T find(final Container pParent, final Class<T> pClass) {
		for (final Component c : pParent.getComponents()) {
			if (pClass.isInstance(c)) return pClass.cast(c);
			if (c instanceof Container && find((Container) c, pClass) != null) return find((Container) c, pClass);
		}
		return null;
	}

	@Test
	void asksOnce_thenRemembersFolder(@TempDir final Path pDir) throws Exception {
		if (!JcUApp.isAppRegistered()) JcUApp.init(); // JcMessage titles its dialogs with the app
		final File a = pDir.resolve("a").toFile(), b = pDir.resolve("b").toFile();
		a.mkdir();
		b.mkdir();
		final JcRelocatableFolder folder = new JcRelocatableFolder(JcRelocatableFolderTest.class, "lists");
		try {
			final File first = withDialogs(() -> folder.getPlaylistFolder(false), d -> find(d, JOptionPane.class).setValue(JOptionPane.OK_OPTION), d -> {
				final JFileChooser jfc = find(d, JFileChooser.class);
				jfc.setSelectedFile(a);
				jfc.approveSelection();
			});
			assertEquals(a, first);
			assertEquals(a, folder.getPlaylistFolder(false), "no dialog: kept");
			assertEquals(a, new JcRelocatableFolder(JcRelocatableFolderTest.class, "lists").getPlaylistFolder(false), "no dialog: stored");
			assertEquals(a, withDialogs(() -> folder.getPlaylistFolder(true), d -> find(d, JFileChooser.class).cancelSelection()), "cancel keeps the old one");
		} finally {
			Preferences.userNodeForPackage(JcRelocatableFolderTest.class).node("JcRelocatableFolderTest").removeNode();
		}
	}
}

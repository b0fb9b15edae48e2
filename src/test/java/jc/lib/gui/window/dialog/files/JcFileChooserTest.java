/*
 * Checks that the directory chooser returns the approved directory, opens there the next time, and
 * returns null on cancel. It also checks that the pattern filter accepts directories and file
 * names matching its regex.
 */
package jc.lib.gui.window.dialog.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.gui.window.WinDriver;
import jc.lib.gui.window.dialog.JcPatternFilter;

class JcFileChooserTest {

	@Test
	void directoryIsChosenAndRememberedCancelGivesNull(@TempDir final Path pDir) throws Exception {
		final File dir = Files.createDirectory(pDir.resolve("pics")).toFile();
		WinDriver.answer("Open", w -> {
			final JFileChooser fc = WinDriver.find(w, JFileChooser.class);
			fc.setSelectedFile(dir);
			fc.approveSelection();
		});
		// The same class is passed both times; the second dialog is expected to open in the
		// directory approved here.
		assertEquals(dir, JcFileChooser.getDirectory(JcFileChooserTest.class));
		final File[] startedIn = new File[1];
		WinDriver.answer("Open", w -> {
			final JFileChooser fc = WinDriver.find(w, JFileChooser.class);
			startedIn[0] = fc.getCurrentDirectory();
			fc.cancelSelection();
		});
		assertNull(JcFileChooser.getDirectory(JcFileChooserTest.class));
		assertEquals(dir, startedIn[0]);
	}

	@Test
	void patternFilterPassesDirectoriesAndMatchingFiles(@TempDir final Path pDir) {
		final JcPatternFilter f = new JcPatternFilter(".*\\.jpg", "JPEG");
		// A directory passes even though its temp name doesn't match ".*\.jpg".
		assertTrue(f.accept(pDir.toFile()));
		assertTrue(f.accept(pDir.resolve("a.jpg").toFile()));
		assertFalse(f.accept(pDir.resolve("a.png").toFile()));
	}
}

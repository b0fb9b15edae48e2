/*
 * Checks that two kinds of saving frame get back the bounds set before dispose when rebuilt with
 * the same key. It also checks that a render window shows what its lambda draws, that a log window
 * keeps only its last lines, and the taskbar and title helpers.
 */
package jc.lib.gui.window.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;

import org.junit.jupiter.api.Test;

import jc.lib.gui.window.WinDriver;

class JcFramesTest {

	@Test
	void savingFramesGetTheirBoundsBack() {
		final JcGSavingFrame f = new JcGSavingFrame("JcFramesTest.saving");
		f.setBounds(123, 145, 456, 321);
		// Dispose is where the bounds are expected to be kept, since the next frame built with the
		// same key reads them back.
		f.dispose();
		final JcGSavingFrame f2 = new JcGSavingFrame("JcFramesTest.saving");
		assertEquals(new Rectangle(123, 145, 456, 321), f2.getBounds());
		f2.dispose();
		final SaveFrame s = new SaveFrame(JcFramesTest.class);
		s.setBounds(70, 80, 500, 250);
		s.dispose();
		final SaveFrame s2 = new SaveFrame(JcFramesTest.class);
		assertEquals(new Rectangle(70, 80, 500, 250), s2.getBounds());
		s2.dispose();
	}

	@Test
	void renderWindowShowsWhatTheLambdaDraws() throws Exception {
		final JcGRenderWindow w = new JcGRenderWindow();
		try {
			w.setBounds(50, 50, 300, 200);
			w.setVisible(true);
			WinDriver.sleep(500);
			w.renderNextFrame(g -> {
				g.setColor(Color.RED);
				g.fillRect(0, 0, 300, 200);
			});
			WinDriver.sleep(200);
			final Point p = w.getLocationOnScreen();
			// Robot reads the real screen pixel at the window's centre, so the window has to be
			// showing and painted; the sleeps give it time.
			assertEquals(Color.RED, new Robot().getPixelColor(p.x + 150, p.y + 100));
		} finally {
			w.dispose();
		}
	}

	@Test
	void logWindowKeepsTheLastLines() throws Exception {
		try (JcGLogWindow w = new JcGLogWindow("Log", false)) {
			w.setKeepLines(3);
			for (int i = 0; i < 5; i++) w.logLine("line " + i);
			// Waits until the tasks queued on the EDT so far have run, so that lines posted there
			// are in the text area.
			javax.swing.SwingUtilities.invokeAndWait(() -> {});
			assertEquals("line 2\nline 3\nline 4\n", WinDriver.find(w, javax.swing.JTextArea.class).getText());
		}
	}

	@Test
	void frameHelpers() {
		WinDriver.registerApp();
		final JcGFrame f = new JcGFrame();
		f.setVisibleInTaskbar(false);
		f.setTitleExt("x");
		assertEquals(Window.Type.UTILITY, f.getType());
		assertEquals("WinTest 1.0.0 BETA: x", f.getTitle());
		f.dispose();
	}
}

/*
 * Builds a tray icon from an in-memory 32x32 PNG and expects its image to match the tray's icon
 * width. Left and right clicks should reach its mouse event as LCLICK then RCLICK. The outer test
 * first tries to provide a tray and skips through an assumption when none appears.
 */
package jc.lib.gui.tray;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.SystemTray;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

import jc.lib.gui.input.mouse.JcEMouseAction;

/** Needs a system tray on the display: starts Debian's trayer where it is installed; skipped without a tray. */
class JcTrayIconTest {

	@Test
	void clickFiresMouseEvent() throws Exception {
		Process tray = null;
		try {
			// Trayer is started only when no tray is supported yet; if the program is missing,
			// IOException leaves tray null.
			if (!SystemTray.isSupported()) tray = new ProcessBuilder("trayer", "--edge", "top", "--widthtype", "pixel", "--width", "100", "--heighttype", "pixel", "--height", "40").start();
		} catch (final java.io.IOException e) { /* not installed */ }
		// Polls at most 50 times at 100 ms, about 5 s, for the started tray to register.
		for (int i = 0; i < 50 && tray != null && !SystemTray.isSupported(); i++) Thread.sleep(100);
		try {
			Assumptions.assumeTrue(SystemTray.isSupported(), "no system tray");
			clickFiresMouseEvent_onTray();
		} finally {
			// The tray process is destroyed even when the assumption skips the test or an
			// assertion fails.
			if (tray != null) tray.destroy();
		}
	}

	private static void clickFiresMouseEvent_onTray() throws Exception {
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB), "png", png);
		final JcTrayIcon t = new JcTrayIcon(new ByteArrayInputStream(png.toByteArray()), "t");
		assertEquals(SystemTray.getSystemTray().getTrayIconSize().width, t.getIcon().getImage().getWidth(null));
		final List<JcEMouseAction> got = new ArrayList<>();
		t.EVENT_MOUSE.addListener(got::add);
		for (final MouseListener l : t.getIcon().getMouseListeners()) {
			// Each listener gets a button-1 and a button-3 click; the two-item expected list holds
			// only if a single listener turns them into events.
			l.mouseClicked(new MouseEvent(new JLabel(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
			l.mouseClicked(new MouseEvent(new JLabel(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON3));
		}
		assertEquals(List.of(JcEMouseAction.LCLICK, JcEMouseAction.RCLICK), got);
	}

}

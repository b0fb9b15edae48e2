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

/** Needs a system tray on the display (e.g. Debian's trayer running on Xvfb); skipped without one. */
class JcTrayIconTest {

	@Test
	void clickFiresMouseEvent() throws Exception {
		Assumptions.assumeTrue(SystemTray.isSupported(), "no system tray");
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB), "png", png);
		final JcTrayIcon t = new JcTrayIcon(new ByteArrayInputStream(png.toByteArray()), "t");
		assertEquals(SystemTray.getSystemTray().getTrayIconSize().width, t.getIcon().getImage().getWidth(null));
		final List<JcEMouseAction> got = new ArrayList<>();
		t.EVENT_MOUSE.addListener(got::add);
		for (final MouseListener l : t.getIcon().getMouseListeners()) {
			l.mouseClicked(new MouseEvent(new JLabel(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
			l.mouseClicked(new MouseEvent(new JLabel(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON3));
		}
		assertEquals(List.of(JcEMouseAction.LCLICK, JcEMouseAction.RCLICK), got);
	}

}

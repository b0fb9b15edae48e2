/*
 * Checks that the overlay frame overrides the requested x and y, keeping its right edge at the
 * screen's right and its top at WINDOWS_CLOSE_BUTTONS_Y. It also checks that drawing on its paint
 * graphics shows at the same coordinates when the content pane paints, inside a cyan edge.
 */
package jc.lib.gui.window.frame.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Color;
import java.awt.GraphicsDevice.WindowTranslucency;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.lib.gui.util.JcUWindow;

class JcGOverlayFrame_pinnedRightTest {

	@Test
	void staysPinnedToTheTopRightAndPaintsOneToOne() throws Exception {
		// half-opaque windows need a window manager on X11 (e.g. openbox on Xvfb)
		assumeTrue(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isWindowTranslucencySupported(WindowTranslucency.TRANSLUCENT));
		final JcGOverlayFrame_pinnedRight w = new JcGOverlayFrame_pinnedRight();
		// For a 1920-pixel-wide screen and width 300, x is expected at 1620.
		final int right = JcUWindow.getScreenDim().width - 300;
		w.setBounds(10, 300, 300, 200);
		assertEquals(right, w.getX());
		assertEquals(JcGOverlayFrame_pinnedRight.WINDOWS_CLOSE_BUTTONS_Y, w.getY());
		w.setBounds(10, JcGOverlayFrame_pinnedRight.WINDOWS_CLOSE_BUTTONS_Y, 300, 200); // x alone changed
		assertEquals(right, w.getX());

		w.getPaintGraphics().fillRect(250, 150, 10, 10); // drawn where it is painted, 1:1
		final BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
		w.setVisible(true); // the panel takes the window's size
		SwingUtilities.invokeAndWait(() -> w.getContentPane().paint(img.getGraphics()));
		// ARGB 0 is fully transparent black, so any nonzero value shows that the square at
		// (250,150) was drawn.
		assertNotEquals(0, img.getRGB(255, 155));
		assertEquals(Color.CYAN.getRGB(), img.getRGB(299, 100), "frame on the window's edge");
		w.dispose();
	}
}

package jc.lib.gui.window.frame.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.GraphicsDevice.WindowTranslucency;
import java.awt.GraphicsEnvironment;

import org.junit.jupiter.api.Test;

import jc.lib.gui.util.JcUWindow;

class JcGOverlayFrame_pinnedRightTest {

	@Test
	void staysPinnedToTheTopRight() {
		// half-opaque windows need a window manager on X11 (e.g. openbox on Xvfb)
		assumeTrue(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isWindowTranslucencySupported(WindowTranslucency.TRANSLUCENT));
		final JcGOverlayFrame_pinnedRight w = new JcGOverlayFrame_pinnedRight();
		final int right = JcUWindow.getScreenDim().width - 300;
		w.setBounds(10, 300, 300, 200);
		assertEquals(right, w.getX());
		assertEquals(JcGOverlayFrame_pinnedRight.WINDOWS_CLOSE_BUTTONS_Y, w.getY());
		w.setBounds(10, JcGOverlayFrame_pinnedRight.WINDOWS_CLOSE_BUTTONS_Y, 300, 200); // x alone changed
		assertEquals(right, w.getX());
		w.dispose();
	}
}

/*
 * Builds a "Window" menu whose entries move and resize one window to a screen half, the centre or
 * the full screen. There are three groups: plain bounds, bounds shifted by fixed pixel corrections
 * with a shorter bottom, and the same corrections with a longer bottom. Each entry reads the
 * screen size only when chosen.
 */
package jc.lib.gui.util;

import java.awt.BorderLayout;
import java.awt.Window;

import jc.lib.gui.menu.JcMenuSimple;

public class JcUWindowPosition {

	/**
	 * Pixel offsets passed as corrections. LEFT also derives widths: 3 * -14 / -2 = 21 for the
	 * left half, and -14 / 2 = -7 as the x shift for the right half.
	 */
	public static final int SWING_CORRECT_LEFT = -14;
	public static final int SWING_CORRECT_TOP = -6;
	public static final int SWING_CORRECT_RIGHT = 14;

	/**
	 * Height corrections: MIN shrinks the height by 27 in the "corrected" entries, and MAX grows
	 * it by 16 in the "full" entries.
	 */
	public static final int SWING_CORRECT_BOTTOM_MIN = -27;
	public static final int SWING_CORRECT_BOTTOM_MAX = 16;

	public static JcMenuSimple createMenu(Window pTargetWindow) {
		final JcMenuSimple menu = new JcMenuSimple("Window");
		menu.addMenuEntry("Left", s -> JcUWindow.setOnHalfOnCurrentScreen(pTargetWindow, BorderLayout.WEST));
		menu.addMenuEntry("Right", s -> JcUWindow.setOnHalfOnCurrentScreen(pTargetWindow, BorderLayout.EAST));
		menu.addMenuEntry("Top", s -> JcUWindow.setOnHalfOnCurrentScreen(pTargetWindow, BorderLayout.NORTH));
		menu.addMenuEntry("Bottom", s -> JcUWindow.setOnHalfOnCurrentScreen(pTargetWindow, BorderLayout.SOUTH));
		menu.addMenuEntry("Center", s -> JcUWindow.setOnHalfOnCurrentScreen(pTargetWindow, BorderLayout.CENTER));
		menu.addMenuEntry("Full", s -> pTargetWindow.setBounds(0, 0, JcUWindow.getScreenRect().width, JcUWindow.getScreenRect().height));
		menu.addSeparator();
		// Left half shifted by -14, -6, widened by 21 and 27 shorter.
		menu.addMenuEntry("Left (Swing corrected)",
				s -> JcUWindow.setOnHalfOnCurrentScreen(pTargetWindow, BorderLayout.WEST, SWING_CORRECT_LEFT, SWING_CORRECT_TOP, 3 * SWING_CORRECT_LEFT / -2, SWING_CORRECT_BOTTOM_MIN));
		menu.addMenuEntry("Right (Swing corrected)",
				s -> JcUWindow.setOnHalfOnCurrentScreen(pTargetWindow, BorderLayout.EAST, SWING_CORRECT_LEFT / 2, SWING_CORRECT_TOP, SWING_CORRECT_RIGHT, SWING_CORRECT_BOTTOM_MIN));
		// On a 1920 x 1080 screen this gives bounds (-8, 0, 1948, 1046): width grows by 28 and
		// height shrinks by 34.
		menu.addMenuEntry("Full (Swing corrected)",
				s -> pTargetWindow.setBounds(-8, 0, JcUWindow.getScreenRect().width - 2 * SWING_CORRECT_LEFT, JcUWindow.getScreenRect().height - 34));
		menu.addSeparator();
		menu.addMenuEntry("Left (Swing full)", s -> JcUWindow.setOnHalfOnCurrentScreen(pTargetWindow, BorderLayout.WEST, SWING_CORRECT_LEFT, SWING_CORRECT_TOP, 3 * SWING_CORRECT_LEFT / -2,
				SWING_CORRECT_BOTTOM_MAX));
		menu.addMenuEntry("Right (Swing full)",
				s -> JcUWindow.setOnHalfOnCurrentScreen(pTargetWindow, BorderLayout.EAST, SWING_CORRECT_LEFT / 2, SWING_CORRECT_TOP, SWING_CORRECT_RIGHT, SWING_CORRECT_BOTTOM_MAX));
		// Same x and width as the corrected full entry, but the height grows by 16, e.g. 1096 on a
		// 1080-high screen.
		menu.addMenuEntry("Full (Swing full)", s -> pTargetWindow.setBounds(-8, 0, JcUWindow.getScreenRect().width - 2 * SWING_CORRECT_LEFT, JcUWindow.getScreenRect().height + SWING_CORRECT_BOTTOM_MAX));

		return menu;
	}

}

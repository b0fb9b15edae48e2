package jc.lib.gui.util;

import javax.swing.UIManager;

/**
 * GUI helpers. The window statics live in {@link JcUWindow}; this adds the look and feel.
 */
public class JcUGui extends JcUWindow {

	public static void setSystemLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

}

package jc.lib.gui.input.mouse;

import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

public class JcUMouse {

	/** Hides the mouse cursor over the component (a cursor made from a transparent image). */
	public static void setInvisibleCursor(final Component pComponent) {
		final BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		pComponent.setCursor(Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(0, 0), "invisible"));
	}

}

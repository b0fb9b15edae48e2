/*
 * Color helpers: a fully transparent constant, and random colors drawn from all 24-bit RGB values
 * that are always opaque.
 */
package jc.lib.gui.colors;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;

public class JcUColor {

	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	public static Color getRandomColor() {
		return new Color(ThreadLocalRandom.current().nextInt(0x1000000));
	}

}

/*
 * Draws on a small image through the auto-closeable graphics wrapper and checks its clear event,
 * its close callback and the painted pixels, then tests two image helpers of JcUImage. The
 * recorded order shows that the clear listener fires first and the close callback given to the
 * constructor runs when the try block ends.
 */
package jc.lib.io.images;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class JcAutocloseableGraphicsTest {

	@Test
	void drawDotClearAllAndClose() {
		final BufferedImage img = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		final ArrayList<String> calls = new ArrayList<>();
		try (JcAutocloseableGraphics g = new JcAutocloseableGraphics(img, x -> calls.add("closed"))) {
			g.EVENT_CLEAR_ALL.addListener(x -> calls.add("cleared"));
			g.setBackgroundColor(Color.WHITE);
			g.setColor(Color.BLUE);
			g.clearAll();
			// drawDot paints one pixel in its own color and then puts back the current drawing
			// color.
			g.drawDot(1, 1, Color.RED);
			assertEquals(Color.BLUE, g.getColor()); // the dot's color does not stay
		}
		assertEquals("[cleared, closed]", calls.toString());
		assertEquals(Color.RED.getRGB(), img.getRGB(1, 1));
		// clearAll filled the image with the background color, white, not the drawing color, blue.
		assertEquals(Color.WHITE.getRGB(), img.getRGB(5, 5));
	}

	@Test
	void imageHelpers() {
		final BufferedImage base = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		final BufferedImage target = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		target.setRGB(0, 0, Color.RED.getRGB());
		base.setRGB(1, 1, Color.GREEN.getRGB());
		// The transparent pixel of base at 0,0 replaced the red one, so the transfer does not
		// blend.
		JcUImage.transferImage(base, target); // replaces, transparent pixels included
		assertEquals(0, target.getRGB(0, 0));
		assertEquals(Color.GREEN.getRGB(), target.getRGB(1, 1));

		final BufferedImage white = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		white.getGraphics().fillRect(0, 0, 2, 2); // default color: white
		// Scaling a 2×2 all-white image up to 8×6 keeps its far corner pixel white.
		final JcSerializableImage scaled = JcUImage.createImage(white, 8, 6);
		assertEquals(8 + "x" + 6 + " " + Color.WHITE.getRGB(), scaled.getWidth() + "x" + scaled.getHeight() + " " + scaled.getRGB(7, 5));
	}
}

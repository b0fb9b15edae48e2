package jc.lib.io.images;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

import jc.lib.io.serialization.JcObjectInputStream;
import jc.lib.io.serialization.JcObjectOutputStream;

class JcSerializableImageTest {

	private static int[] pixels(final BufferedImage pImage) {
		return pImage.getRGB(0, 0, pImage.getWidth(), pImage.getHeight(), null, 0, pImage.getWidth());
	}

	@Test
	void writeAndReadBackThroughJcObjectStreams() throws Exception {
		final BufferedImage src = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
		final Graphics g = src.getGraphics();
		g.setColor(Color.ORANGE);
		g.fillOval(5, 5, 20, 10);
		g.dispose();
		final JcSerializableImage img = new JcSerializableImage(src);

		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (JcObjectOutputStream oos = new JcObjectOutputStream(bytes)) {
			oos.writeObject(new Object[] { img, "after" });
		}
		try (JcObjectInputStream ois = new JcObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			final Object[] read = (Object[]) ois.readObject();
			final JcSerializableImage back = (JcSerializableImage) read[0];
			assertEquals(BufferedImage.TYPE_INT_RGB, back.getType());
			assertArrayEquals(pixels(src), pixels(back));
			assertEquals("after", read[1]);
		}
	}
}

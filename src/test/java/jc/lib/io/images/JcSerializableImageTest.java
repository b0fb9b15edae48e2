/*
 * Sends serializable images through both the library's object streams and the plain Java ones, and
 * compares every pixel as packed ARGB. One case is a standard RGB image inside an array followed
 * by another object, so the stream must stay in step after the image. The other is a
 * 16-bit-per-channel image of TYPE_CUSTOM, built either from an image or from a color model and a
 * raster. The plain ObjectInputStream round trip shows that size and pixels come back without the
 * library's streams.
 */
package jc.lib.io.images;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

import jc.lib.io.serialization.JcObjectInputStream;
import jc.lib.io.serialization.JcObjectOutputStream;

class JcSerializableImageTest {

	/**
	 * Fetches all pixels row by row as ARGB ints in the default sRGB model, so images with
	 * different storage types compare directly.
	 */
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
			// The string after the image shows that the image's data was read to its exact end.
			oos.writeObject(new Object[] { img, "after" });
		}
		try (JcObjectInputStream ois = new JcObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			final Object[] read = (Object[]) ois.readObject();
			final JcSerializableImage back = (JcSerializableImage) read[0];
			// The storage type comes back as well as the pixels.
			assertEquals(BufferedImage.TYPE_INT_RGB, back.getType());
			assertArrayEquals(pixels(src), pixels(back));
			assertEquals("after", read[1]);
		}
	}

	@Test
	void customTypeAndPlainObjectStreams() throws Exception {
		// 16 bits per channel, as ImageIO reads such a PNG: TYPE_CUSTOM
		final ColorModel cm = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false, Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
		final BufferedImage deep = new BufferedImage(cm, cm.createCompatibleWritableRaster(6, 4), false, null);
		deep.setRGB(2, 1, 0xFF336699);
		// Wrapping a custom-type image keeps its pixels.
		assertArrayEquals(pixels(deep), pixels(new JcSerializableImage(deep)));

		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (JcObjectOutputStream oos = new JcObjectOutputStream(bytes)) {
			// This constructor takes a color model and a copied raster, in the same order as
			// BufferedImage's.
			oos.writeObject(new JcSerializableImage(cm, deep.copyData(null), false, null));
		}
		try (JcObjectInputStream ois = new JcObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			assertArrayEquals(pixels(deep), pixels((BufferedImage) ois.readObject()));
		}

		// Reuses the byte buffer for a round trip through plain Java streams.
		bytes.reset();
		try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
			oos.writeObject(new JcSerializableImage(deep));
		}
		try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			final BufferedImage back = (BufferedImage) ois.readObject();
			assertEquals("6x4", back.getWidth() + "x" + back.getHeight());
			assertArrayEquals(pixels(deep), pixels(back));
		}
	}
}

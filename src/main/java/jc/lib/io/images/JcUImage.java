package jc.lib.io.images;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/** Image helpers. */
public class JcUImage {
	private JcUImage() {}

	/** Replaces the pixels of pTarget with those of pSource (alpha included). */
	public static void transferImage(final BufferedImage pSource, final BufferedImage pTarget) {
		final Graphics2D g = pTarget.createGraphics();
		try {
			g.setComposite(AlphaComposite.Src);
			g.drawImage(pSource, 0, 0, null);
		} finally {
			g.dispose();
		}
	}

	/** Draws the top left pWidth x pHeight of pImage onto pGraphics, 1:1. */
	public static void transferImage(final Image pImage, final Graphics pGraphics, final int pWidth, final int pHeight) {
		pGraphics.drawImage(pImage, 0, 0, pWidth, pHeight, 0, 0, pWidth, pHeight, null);
	}

	/** @return a copy of pImage scaled to pWidth x pHeight */
	public static JcSerializableImage createImage(final Image pImage, final int pWidth, final int pHeight) {
		final JcSerializableImage ret = new JcSerializableImage(pWidth, pHeight, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g = ret.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(pImage, 0, 0, pWidth, pHeight, null);
		} finally {
			g.dispose();
		}
		return ret;
	}
}

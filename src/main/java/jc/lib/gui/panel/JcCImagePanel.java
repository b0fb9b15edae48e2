/*
 * Keeps one image and draws it unscaled at the top left inside the border insets; setImage
 * requests a repaint so that the change shows.
 */
package jc.lib.gui.panel;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/** Paints an image at its top left corner. */
public class JcCImagePanel extends JComponent {
	private static final long serialVersionUID = -2046387766128563839L;

	private BufferedImage mImage;

	public void setImage(final BufferedImage pImage) {
		mImage = pImage;
		repaint();
	}

	@Override protected void paintComponent(final Graphics pG) {
		super.paintComponent(pG);
		if (mImage != null) pG.drawImage(mImage, getInsets().left, getInsets().top, null);
	}

}

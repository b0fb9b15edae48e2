/*
 * Reads the folder.png resource next to this class on first use and keeps it in a static field;
 * after an IOException the field stays null, so the next call tries again.
 */
package jc.pictser.v4.res;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Res {
	private static BufferedImage sFolderImage = null;

	public static BufferedImage getFolderImage() {
		if (Res.sFolderImage == null)
			try (final InputStream resourceAsStream = Res.class.getResourceAsStream("folder.png")) {
				sFolderImage = ImageIO.read(resourceAsStream);
			} catch (final IOException e) { e.printStackTrace(); }
		return Res.sFolderImage;
	}
}

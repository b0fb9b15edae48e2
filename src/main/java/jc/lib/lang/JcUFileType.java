package jc.lib.lang;

import java.io.File;

import javax.imageio.ImageIO;

/** File type helpers. */
public final class JcUFileType {
	private JcUFileType() {}

	/** @return true if the file's extension (any case) is one that ImageIO can read */
	public static boolean isPictureFileEnding(final File pFile) {
		final String name = pFile.getName().toLowerCase();
		for (final String suffix : ImageIO.getReaderFileSuffixes()) {
			if (name.endsWith("." + suffix.toLowerCase())) return true;
		}
		return false;
	}
}

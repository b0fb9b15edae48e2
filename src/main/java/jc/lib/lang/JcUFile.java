package jc.lib.lang;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File helpers. */
public final class JcUFile {
	private JcUFile() {}

	/** @return true if both files have the same content */
	public static boolean areFilesEqual(final File pFile1, final File pFile2) throws IOException {
		return Files.mismatch(pFile1.toPath(), pFile2.toPath()) == -1;
	}

	/** @return true if the file system marks the file as hidden */
	public static boolean isHidden(final File pFile) {
		return pFile.isHidden();
	}
}

package jc.lib.lang;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File reading helpers. */
public final class JcUFileIO {
	private JcUFileIO() {}

	public static byte[] readBytes(final File pFile) throws IOException {
		return Files.readAllBytes(pFile.toPath());
	}

	/** Reads the file in the default charset; bytes that do not decode are replaced, never an exception. */
	public static String readString(final File pFile) throws IOException {
		return new String(readBytes(pFile));
	}
}

package jc.lib.io.files;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** A folder for an app's stored data, named after the app's class, in the user's home. */
public class JcRepository {
	private final File mDirectory;

	public JcRepository(final Class<?> pClass) {
		mDirectory = new File(System.getProperty("user.home"), "." + pClass.getSimpleName());
	}

	public File getDirectory() {
		return mDirectory;
	}

	/** Makes sure the folder exists, so that data can be saved into it. */
	public void checkSave() throws IOException {
		Files.createDirectories(mDirectory.toPath());
	}
}

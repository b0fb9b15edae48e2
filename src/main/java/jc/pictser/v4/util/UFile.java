/*
 * Walks up a path's parents to the nearest existing directory; null input or no such directory
 * gives null.
 */
package jc.pictser.v4.util;

import java.io.File;

public class UFile {

	public static File toValidDirectory(final File pFile) {
		if (pFile == null) return null;
		File f = pFile;
		while (f != null && (!f.isDirectory() || !f.exists())) f = f.getParentFile();
		return f;
	}

}

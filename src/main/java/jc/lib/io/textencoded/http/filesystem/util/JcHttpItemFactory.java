/*
 * Picks the item class for an entry of a JcHttpFileSystem from its file type.
 */
package jc.lib.io.textencoded.http.filesystem.util;

import jc.lib.io.files.filesysteminterface.JcFileSystemFileType;
import jc.lib.io.textencoded.http.filesystem.JcHttpFileSystem;

public class JcHttpItemFactory {
	private JcHttpItemFactory() {}

	/** @return a {@link JcHttpDir} for DIR, else a plain {@link JcHttpItem} */
	public static JcHttpItem create(final JcHttpFileSystem pSystem, final String pLocation, final JcFileSystemFileType pType, final long pSize, final long pLastModifiedMs) {
		// Only directories keep size and modification time; for any other type both values are
		// dropped.
		if (pType == JcFileSystemFileType.DIR) return new JcHttpDir(pSystem, pLocation, pSize, pLastModifiedMs);
		return new JcHttpItem(pSystem, pLocation, pType);
	}
}

/*
 * Keeps one shared PicDirectory per directory and one PicFile per file, keyed by canonical path,
 * so repeated lookups of the same path return the same object.
 */
package jc.pictser.v4.files;

import java.io.File;
import java.io.IOException;
import java.util.TreeMap;

import jc.pictser.v4.gui.MainWindow;

public final class EntityCache {

	private static final TreeMap<String, PicDirectory>	sDirMap		= new TreeMap<>();
	private static final TreeMap<String, PicFile>		sMap			= new TreeMap<>();

	public static synchronized PicDirectory get(MainWindow pMainWindow, File pDir) {
		try {
			// The canonical path lets differently written paths share one entry; if it cannot be
			// resolved, null is returned.
			return sDirMap.computeIfAbsent(pDir.getCanonicalPath(), x -> new PicDirectory(pMainWindow, pDir));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static synchronized PicFile get(PicDirectory pDir, File pFile) {
		try {
			return sMap.computeIfAbsent(pFile.getCanonicalPath(), x -> new PicFile(pDir, pFile));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

}

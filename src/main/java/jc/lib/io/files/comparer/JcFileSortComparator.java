package jc.lib.io.files.comparer;

import java.io.File;

/** Sort order of files: directories first, then by name, ignoring case. */
public class JcFileSortComparator {
	private JcFileSortComparator() {}

	public static int compareTo(final File pFile1, final File pFile2) {
		final boolean dir1 = pFile1.isDirectory();
		if (dir1 != pFile2.isDirectory()) return dir1 ? -1 : 1;
		final int ret = pFile1.getName().compareToIgnoreCase(pFile2.getName());
		return ret != 0 ? ret : pFile1.getName().compareTo(pFile2.getName());
	}
}

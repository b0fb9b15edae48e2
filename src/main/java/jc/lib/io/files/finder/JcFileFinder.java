/*
 * Collects the entries under a directory. An instance walks breadth-first: _find lists one
 * directory, queues its subdirectories in mToDo and adds its entries to mFiles, and findFiles
 * keeps going through mToDo. If a listener is set, it sees mFiles after each directory.
 * findContent narrows those files to ones whose text contains a string, and the static
 * findFiles(File) with check is a separate recursive walk that keeps only non-directories. Both
 * lists live on the instance, so a second search on the same finder adds to the first.
 */
package jc.lib.io.files.finder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.lang.JcUFileIO;
import jc.lib.math.JcSpeedometer;

public class JcFileFinder {

	public static void main(final String... args) {
		final JcSpeedometer s = new JcSpeedometer(true);
		findInDir(new File("D:\\apps-jc"), false);
		System.out.println("Time: " + s.getTimeDiffMs());
	}

	//worker and static helper functions:
	public static JcArrayList<File> findInDir(final File pDir, final boolean pFilesOnly) {
		return findInDir(pDir.getAbsolutePath(), pFilesOnly);
	}

	public static JcArrayList<File> findInDir(final String pDirectory, final boolean pFilesOnly) {
		return findInDir(pDirectory, pFilesOnly, null);
	}

	public static JcArrayList<File> findInDir(final String pDirectory, final boolean pFilesOnly, final JcFileFinderListenerIf pListener) {
		final JcFileFinder ff = new JcFileFinder(pListener);
		return ff.findFiles(pDirectory, pFilesOnly);
	}

	public static JcArrayList<File> findContentInDir(final File pDir, final String pContainsFilter, final boolean pCaseSensitive) throws IOException {
		final JcFileFinder ff = new JcFileFinder();
		return ff.findContent(pDir, pContainsFilter, pCaseSensitive);
	}

	private final JcArrayList<File> mToDo = new JcArrayList<>();
	private final JcArrayList<File> mFiles = new JcArrayList<>();
	private final JcFileFinderListenerIf mListener;

	public JcFileFinder() {
		this(null);
	}

	public JcFileFinder(final JcFileFinderListenerIf pListener) {
		this.mListener = pListener;
	}

	public JcArrayList<File> findFiles(final File pDirectory, final boolean pFilesOnly) {
		if (pDirectory == null) { return null; }
		_find(pDirectory, pFilesOnly);
		// Deeper levels are reached only through the entries _find appends to mToDo while this
		// loop runs.
		for (final File f : this.mToDo) {
			if (f.isDirectory()) {
				_find(f, pFilesOnly);
			}
		}

		return this.mFiles;
	}

	public JcArrayList<File> findFiles(final String pPath, final boolean pFilesOnly) {
		if (pPath == null) { return null; }

		return findFiles(new File(pPath), pFilesOnly);
	}

	private void _find(final File pDirectory, final boolean pFilesOnly) {
		final File[] files = pDirectory.listFiles();
		if (files == null) { return; }
		for (final File f : files) {
			if (f == null) {
				continue;
			}
			if (f.isDirectory()) {
				this.mToDo.addItem(f);
			}
			// With pFilesOnly false, every entry is added, directories included; with true, only
			// entries for which isFile holds are added.
			if (!pFilesOnly || f.isFile()) {
				this.mFiles.addItem(f);
			}
		}
		// The listener gets the shared mFiles list itself after each directory, with all results
		// so far.
		if (this.mListener != null) {
			this.mListener.searchResultsUpdated(this.mFiles);
		}
	}

	public JcArrayList<File> findContent(final File pDirectory, final String pContainsFilter, final boolean pCaseSensitive) throws IOException {
		final String text = pCaseSensitive ? pContainsFilter : pContainsFilter.toLowerCase();
		// Uses this instance's findFiles, so the results include anything an earlier search on the
		// same finder collected.
		final JcArrayList<File> files = findFiles(pDirectory, true);
		final JcArrayList<File> results = new JcArrayList<>();
		for (final File f : files) {
			if (f.length() < 2 * 1024 * 1024) { //skip files of 2 MB and more
				// Only files under 2,097,152 bytes get here; each is read whole into one string.
				// For a case-insensitive search, both sides are lower-cased before contains.
				final String content = JcUFileIO.readString(f);
				if ((pCaseSensitive ? content : content.toLowerCase()).contains(text)) {
					results.addItem(f);
				}
			}
		}
		return results;
	}

	/**
	 * Depth-first recursion that keeps only non-directory entries; a directory whose listing is
	 * null adds nothing.
	 */
	public static ArrayList<File> findFiles(final File pDirectory) {
		final ArrayList<File> ret = new ArrayList<>();
		check(ret, pDirectory);
		return ret;
	}

	private static void check(final ArrayList<File> pRet, final File pDirectory) {
		final File[] files = pDirectory.listFiles();
		if (files == null) { return; }
		for (final File file : files) {
			if (file.isDirectory()) {
				check(pRet, file);
			} else {
				pRet.add(file);
			}
		}
	}

	//listener:
	public interface JcFileFinderListenerIf {
		/**
		 * Called once per listed directory with the growing result list.
		 */
		void searchResultsUpdated(JcArrayList<File> pFiles);
	}

}

/*
 * Holds the sorted list of viewable entries of one directory (subdirectories and picture files)
 * plus a current position in that list. filterFiles rebuilds the list from disk and skips files
 * the main window has marked for deletion. Each entry comes from EntityCache, so the same PicFile
 * is reused across rebuilds.
 */
package jc.pictser.v4.files;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.lang.JcUFileType;
import jc.pictser.v4.gui.MainWindow;

public final class PicDirectory implements Iterable<PicFile> {

	private final ArrayList<PicFile>	mFiles	= new ArrayList<>();
	   private final MainWindow         mMainWindow;
	   private final File                       mDirectory;
	   private int                                      mIndex;

	PicDirectory(MainWindow pMainWindow, File pDirectory) {
		if (!pDirectory.isDirectory()) {
			throw new IllegalArgumentException("Given File is not a directory: " + pDirectory);
		}
		mMainWindow = pMainWindow;
		mDirectory = pDirectory;
		filterFiles();
	}

	public File getDirectory() { return mDirectory; }

	public void setIndex(int pIndex) { mIndex = pIndex; }

	public void changeIndex(int pDeltaIndex) {
		// floorMod wraps both ways: with 5 files, index 4 plus 1 gives 0 and index 0 minus 1 gives
		// 4. An empty list resets the index to 0.
		mIndex = mFiles.size() < 1 ? 0 : Math.floorMod(mIndex + pDeltaIndex, mFiles.size());
	}

	public int getIndex() {
		return mIndex;
	}

	public int getFileCount() {
		return mFiles.size();
	}

	public PicFile getPicFile(int pIndex) {
		if (mFiles.size() < 1) return null;
		// No range check: the index must lie in 0..getFileCount()-1.
		return mFiles.get(pIndex);
	}

	public PicFile getCurrentPicFile() {
		if (mFiles.size() < 1) return null;
		// Wraps an index that is now past the end, e.g. one restored after files were removed from
		// the listing.
		mIndex %= mFiles.size();
		return getPicFile(mIndex);
	}

	@Override
	public String toString() { return mDirectory.getAbsolutePath(); }

	public void filterFiles() {
		mFiles.clear();

		final File[] files = mDirectory.listFiles();
		// listFiles returns null when the directory cannot be read; the list then stays empty.
		if (files == null) return;
		final ArrayList<PicFile> filteredFiles = new ArrayList<>(files.length);

		for (int i = 0; i < files.length; i++) {
			final File file = files[i];
			boolean isOK = false;

			isOK |= file.isDirectory();
			isOK |= JcUFileType.isPictureFileEnding(file);

			if (isOK) {
				final PicFile newFile = EntityCache.get(this, files[i]);
				if (!mMainWindow.isMarkedForDeletion(newFile)) {
					filteredFiles.add(newFile);
				}
			}
		}
		// Order comes from PicFile.compareTo, which delegates to JcFileSortComparator.
		Collections.sort(filteredFiles);
		mFiles.addAll(filteredFiles);
	}

	public void dispose() {
		for (final PicFile f : mFiles) {
			f.dispose();
		}
	}

	@Override
	public Iterator<PicFile> iterator() {
		return new JcArrayList<>(mFiles).iterator();
	}

}

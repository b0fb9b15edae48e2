/*
 * Top window layer that adds directory switching and handling of files marked for deletion.
 * Marking only hides a file from the listing, because PicDirectory.filterFiles consults
 * isMarkedForDeletion. Nothing leaves the disk until the user confirms either delete, which
 * removes each marked file, or purge, which removes every file with identical contents under a
 * chosen folder. A separate command removes empty folders below the current directory.
 */
package jc.pictser.v4.gui;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jc.lib.collection.map.JcMultiMap;
import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.window.dialog.JcEDialogResult;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.gui.window.dialog.files.JcFileChooser;
import jc.lib.io.files.finder.JcFileFinder;
import jc.lib.lang.JcUFile;
import jc.lib.lang.variable.JcUPlural;
import jc.pictser.v4.files.EntityCache;
import jc.pictser.v4.files.PicFile;
import jc.pictser.v4.util.UConstants;
import jc.pictser.v4.util.UFile;

public class MainWindow extends MainWindow_05_MouseZoom{

	private static final long		serialVersionUID	= 5113340967518013044L;

	public MainWindow() {
		// Superclass constructors have already run, including the base layer that opens the stored
		// directory.
		showFile();
	}

	@Override
	protected MainWindow getMainWindow() { return this; }

	@Override
	public void setDir(File pDir, boolean pIsTemporary) {
		if (pDir == null) return;
		// Saves the position in the old folder first, so coming back restores it.
		storeDirIndex();
		final File oldDir = mDirectory == null ? null : mDirectory.getDirectory();
		final File newDir = UFile.toValidDirectory(pDir);
		if (newDir == null) return;
		mDirectory = EntityCache.get(this, newDir);
		// The directory object may come from the cache, so its listing is refreshed to pick up
		// disk changes and new deletion marks.
		mDirectory.filterFiles();
		// Temporary folders, such as one from the command line, are not remembered in preferences.
		if (!pIsTemporary) {
			mPrefs.put(UConstants.PREF_DIR, mDirectory.getDirectory().toString());
		}
		updateDirIndex(oldDir);
		showFile();
	}

	@Override
	protected void markCurrentFileForDeletion() {
		if (this.mDirectory == null) return;
		final PicFile file = this.mDirectory.getCurrentPicFile();
		if (file == null) return;
		if (file.isDirectory()) return; // Ignore Directories when deleting
		this.mFilesMarkedForDeletion.add(file);
		// Refiltering drops the marked file while the index stays put. The next entry takes its
		// place, or the first one if the marked file was last.
		file.getParentDir().filterFiles();
		this.showFile();
	}

	@Override
	protected void deleteMarkedFiles() { this.askHandleMarkedFiles("delete", () -> this.deleteFiles()); }

	@Override
	protected void purgeMarkedFiles() { this.askHandleMarkedFiles("PURGE", () -> this.purgeFiles()); }

	/**
	 * CANCEL returns at once. NO clears every mark and restores the listing. The action runs only
	 * when isDeny reports the answer as not a denial.
	 */
	private void askHandleMarkedFiles(String pAction, Runnable pLambda) {
		if (this.mFilesMarkedForDeletion.size() < 1) return;
		final JcEDialogResult ans = JcUDialog.showConfirm(this, "Are you sure you want to " + pAction + " " + JcUPlural.files(this.mFilesMarkedForDeletion.size()) + "?\n" + "\n" + " - YES: " + pAction + "s selected files\n" + " - NO: Removes selection of files to 0\n" + " - CANCEL: Does nothing");
		switch (ans) {
			case CANCEL:
				return;
			case NO:
				this.mFilesMarkedForDeletion.clear();
				if (this.mDirectory != null) this.mDirectory.filterFiles();
				this.showFile();
				break;
			default:
				break;
		}
		if (ans.isDeny()) return;
		pLambda.run();
	}

	private void deleteFiles() {
		int countDeleted = 0;
		// Works on a copy of the marks, which are cleared afterwards whatever the outcome.
		// countDeleted counts only deletes that succeeded.
		final ArrayList<PicFile> files = new ArrayList<>(this.mFilesMarkedForDeletion);
		for (final PicFile f : files) {
			if (f.isDirectory()) continue; // Ignore Directories when deleting
			final boolean done = f.getFile().delete();
			if (done) {
				countDeleted++;
			}
		}
		this.mFilesMarkedForDeletion.clear();
		this.showFile();
		JcUDialog.showMessage(this, JcUPlural.files(countDeleted) + " were deleted.");
	}

	private void purgeFiles() {
		JcUDialog.showMessage(this, "Select a top folder under which all selected files shall be purged.");
		final File dir = JcFileChooser.getDirectory(this.getClass());
		if (dir == null) return;
		// Indexes every file under the chosen folder by length, so only files of equal length are
		// compared byte by byte.
		final JcArrayList<File> all = JcFileFinder.findInDir(dir, false);
		final ArrayList<PicFile> files = new ArrayList<>(this.mFilesMarkedForDeletion);
		final JcMultiMap<Long, File> size2File = new JcMultiMap<>();
		for (final File file : all) {
			if (file.isDirectory()) continue; // Ignore Directories when deleting
			size2File.put(file.length(), file);
		}
		int countDeleted = 0;
		for (final PicFile f : files) {
			if (f.isDirectory()) continue; // Ignore Directories when deleting
			// Each file under the chosen folder whose contents match the marked file is deleted
			// and counted.
			final ArrayList<File> equals = findSameFiles(f.getFile(), size2File);
			for (final File file : equals) {
				final boolean done = file.delete();
				if (done) {
					countDeleted++;
				}
			}
		}
		this.mFilesMarkedForDeletion.clear();
		this.showFile();
		JcUDialog.showMessage(this, JcUPlural.files(countDeleted) + " were deleted.");
	}

	/**
	 * Returns an empty list when no file shares the length. A file that cannot be compared is
	 * logged and skipped.
	 */
	private static ArrayList<File> findSameFiles(File pFile, JcMultiMap<Long, File> pSize2File) {
		final JcArrayList<File> allOfEqualLen = pSize2File.getValues(pFile.length());
		final ArrayList<File> ret = new ArrayList<>();
		if (allOfEqualLen == null || allOfEqualLen.getItemCount() < 1) {
			return ret;
		}
		for (final File file : allOfEqualLen) {
			try {
				final boolean equal = JcUFile.areFilesEqual(pFile, file);
				if (equal) {
					ret.add(file);
				}
			} catch (final IOException e) {
				System.err.println("MainWindow.findSameFiles()");
				e.printStackTrace();
			}
		}
		return ret;
	}

	public boolean isMarkedForDeletion(PicFile pFile) { return this.mFilesMarkedForDeletion.contains(pFile); }

	@Override
	protected void deleteEmptyDirectories() {
		if (this.mDirectory == null) return;
		final File dir = this.mDirectory.getDirectory();
		if (dir == null) return;

		final JcArrayList<File> all = JcFileFinder.findInDir(dir, false);
		final ArrayList<File> emptyDirectories = new ArrayList<>();
		for (final File file : all) {
			if (!file.isDirectory()) continue;
			final String[] children = file.list();
			// list returns null for unreadable folders, which are skipped.
			if (children != null && children.length < 1) {
				emptyDirectories.add(file);
			}
		}

		if (emptyDirectories.size() < 1) {
			JcUDialog.showMessage(this, "No empty folders found.");
			return;
		}

		final JcEDialogResult ans = JcUDialog.showConfirm(this, JcUPlural.directories(emptyDirectories.size(), "empty") + " have been found in [" + dir + "] . Delete?");
		if (ans.isDeny()) return;
		int counter = 0;
		for (final File emptyDir : emptyDirectories) {
			// The chosen directory is passed as the stop point for the upward walk in
			// deleteIfEmpty.
			counter += this.deleteIfEmpty(emptyDir, dir.getAbsoluteFile());
		}
		JcUDialog.showMessage(this, JcUPlural.directories(counter, "empty") + " were deleted.");
	}

	/**
	 * Deletes pDir if empty, then climbs to parents that have become empty, stopping at pTopDir.
	 * Example: top/a/b with only b in a: b is deleted (1), then a (2), then top stops the walk, so
	 * 2 is returned. A folder already removed by an earlier walk lists as null and adds 0.
	 */
	private int deleteIfEmpty(File pDir, File pTopDir) {
		System.out.println("MainWindow.deleteIfEmpty(" + pDir + ")");
		if (pDir == null || pDir.equals(pTopDir)) return 0; // the chosen folder and those above it stay
		int counter = 0;
		final String[] children = pDir.list();
		if (children != null && children.length < 1 && pDir.delete()) {
			counter++;

			// The parent may have become empty now, so try it as well
			counter += this.deleteIfEmpty(pDir.getParentFile(), pTopDir);
		}
		return counter;
	}

}

package jc.pictser.v4.threads;

import java.util.concurrent.ConcurrentLinkedQueue;

import jc.lib.lang.thread.JcUThread;
import jc.pictser.v4.enums.ELoadStatus;
import jc.pictser.v4.files.PicDirectory;
import jc.pictser.v4.files.PicFile;

/**
 * Preloads picture data on one daemon thread, in the order the queue is filled by the last
 * setDirToLoad call.
 */
public class FileDataLoader {
	private final ConcurrentLinkedQueue<PicFile> mLoadFiles = new ConcurrentLinkedQueue<>();
	private boolean mDirSet; // guarded by mLoadFiles: a dir was set since the loader last began a pass

	public FileDataLoader() {
		JcUThread.startDaemonThread(this.getClass(), () -> runLoadingAlg());
	}

	/**
	 * Queue order is up to 10 files starting at the viewed one (wrapping past the end), then the 4
	 * before it, then the whole dir.
	 */
	public void setDirToLoad(PicDirectory pDir) { // Bulk-Add an entire dir for loading independently.
		synchronized (this.mLoadFiles) {
			this.mLoadFiles.clear(); // Clear out old fileset and replace with all files of current dir + related files of edge pictures.

			final int viewIndex = pDir.getIndex();    // Index of the currently viewed file.
			final int fileCount = pDir.getFileCount(); // Number of files in the dir.

			if (fileCount > 0) {
				for (int i = 0; i < 10; i++) {  // Ensure the next n files after current are in queue with priority.
					// Adding fileCount lets negative offsets wrap. With viewIndex 2, i -4 and
					// fileCount 5, (2-4+5)%5 is 3. If fileCount is 3 and viewIndex is 0, the
					// result is -1 and the loop stops.
					final int realIndex = (viewIndex + i + fileCount) % fileCount;
					if (realIndex < 0) break;
					this.mLoadFiles.add(pDir.getPicFile(realIndex));
				}

				for (int i = -4; i < 0; i++) {  // Ensure the last n files before current are in queue with priority.
					final int realIndex = (viewIndex + i + fileCount) % fileCount;
					if (realIndex < 0) break;
					addFile(pDir.getPicFile(realIndex));
					this.mLoadFiles.add(pDir.getPicFile(realIndex));
				}
			}

			for (final PicFile picFile : pDir) this.mLoadFiles.add(picFile); // Also add all other pics so that all pics get cached eventually.

			// The flag keeps a notify that arrives during a loading pass from being lost: the
			// loader sees it and starts another pass instead of waiting.
			this.mDirSet = true;
			this.mLoadFiles.notify();
		}
	}

	private void addFile(PicFile pPicFile) {
		if (pPicFile == null) return;
		if (pPicFile.getLoadStatus() != ELoadStatus.LOADING_DATA) return;
		if (!pPicFile.isImage()) return;
		this.mLoadFiles.add(pPicFile);
	}

	/**
	 * Each pass loads only files still in LOADING_DATA, so repeated entries cost nothing. The
	 * queue's iterator tolerates clear and add during a pass.
	 */
	private void runLoadingAlg() {
		while (true) try {
			for (final PicFile p : mLoadFiles)
				if (p.getLoadStatus() == ELoadStatus.LOADING_DATA)
					p.loadData();

			synchronized (mLoadFiles) {
				while (!mDirSet) mLoadFiles.wait();
				mDirSet = false;
			}
		} catch (final Exception e) {
			System.err.println("FileDataLoader.runLoadingAlg()");
			e.printStackTrace();
		}

	}
}

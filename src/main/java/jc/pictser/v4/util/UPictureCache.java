/*
 * Tracks registered PicFiles, keyed by absolute path, along with the time each was last
 * registered. A daemon thread wakes every ten seconds and sums their sizes. When the sum exceeds
 * the configured limit, it disposes the least recently registered files until enough bytes are
 * freed. The limit is kept in bytes in the user preferences for this package and can be changed
 * through a dialog.
 */
package jc.pictser.v4.util;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.prefs.Preferences;

import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.java.environment.JcEnvironmentMemory;
import jc.lib.lang.thread.JcUThread;
import jc.pictser.v4.files.PicFile;

public class UPictureCache {
	public static final String CACHE_SIZE = "CACHE_SIZE";
	public static final long TIMER_ACCURACY_MS = 1000L;
	private static long sCacheSize = getPreferences().getLong(CACHE_SIZE, 1024L * 1024L * 1024L); // 1 GB

	private static final Map<String, PicCacheInfo> sMap;

	static {
		JcUThread.startDaemonThread(UPictureCache.class, () -> runCleanupLoop());
		sMap = Collections.synchronizedMap(new HashMap<>());
	}

	public static long getCacheSize() { return sCacheSize; }

	public static long getCacheSizeMB() { return (getCacheSize() / 1024 / 1024); }

	private static Preferences getPreferences() { return Preferences.userNodeForPackage(UPictureCache.class); }

	public static void changeCacheSize() {
		try {
			final String responseMB = JcUDialog.showInput(null, "Please enter a new cache size in MB: (press Esc to abort)", "" + getCacheSizeMB());
			if (responseMB == null || responseMB.trim().length() < 1) return;
			final long newSizeMB = Long.parseLong(responseMB);
			// Input is in MB: 512 becomes 536870912 bytes. Input with surrounding spaces is not
			// trimmed before parsing, so it fails and ends up in the error dialog.
			sCacheSize = newSizeMB * 1024L * 1024L;
			getPreferences().putLong(CACHE_SIZE, sCacheSize);
			JcUDialog.showMessage(null, "New size is: " + sCacheSize + " Bytes / " + getCacheSizeMB() + " MB");
		} catch (final Exception e) { JcUDialog.showError(e); }
	}

	static class PicCacheInfo {

		private final PicFile mPicFile;
		private long mLastAccessMs = 0L;

		public PicCacheInfo(PicFile pPicFile) {
			this.mPicFile = pPicFile;
			updateAccessedStatus();
		}

		public PicFile getPicFile() { return this.mPicFile; }

		public void updateAccessedStatus() { this.mLastAccessMs = System.currentTimeMillis(); }

		public long getLastAccessMs() { return this.mLastAccessMs; }

		@Override
		public String toString() { return getLastAccessMs() + ""; }
	}

	public static void register(PicFile pContainer) {
		final String uniqueFilename = getUniqueFilename(pContainer.getFile());

		// An existing entry keeps the PicFile first registered for this path; only its access time
		// is refreshed.
		PicCacheInfo info = sMap.get(uniqueFilename);
		if (info == null) {
			info = new PicCacheInfo(pContainer);
			sMap.put(uniqueFilename, info);
		}
		info.updateAccessedStatus();
	}

	public static void unregister(PicFile pContainer) {
		final String uniqueFilename = getUniqueFilename(pContainer.getFile());

		final PicCacheInfo info = sMap.get(uniqueFilename);
		if (info == null) return;
		final PicFile container = info.getPicFile();
		container.dispose();
		// The two-argument remove drops the key only if it still maps to this info.
		sMap.remove(uniqueFilename, info);
	}

	private static String getUniqueFilename(File pFile) { return pFile.getAbsolutePath(); }

	private static void runCleanupLoop() {
		while (true) {
			JcUThread.sleep(10_000);
			if (sMap == null || sMap.size() < 1) continue;
			try {
				long bytesUsedByImagery = 0;
				final long nowMs = System.currentTimeMillis();
				// MAX_FIRST on the age in ms makes the least recently accessed entry come out
				// first.
				final JcHeapQueue<PicCacheInfo> heap = new JcHeapQueue<>(JcHeapQueue.EOrder.MAX_FIRST, sMap.size());

				for (final PicCacheInfo pic : sMap.values().toArray(new PicCacheInfo[0])) { // a copy taken under the map's lock
					final long deltaTMs = nowMs - pic.getLastAccessMs();
					heap.insert(deltaTMs, pic);
					bytesUsedByImagery += pic.getPicFile().getSizeInRAM();
				}

				final long totalBytesUsed = Math.min(bytesUsedByImagery, JcEnvironmentMemory.getMemoryUsedInsideVM());
				// Example: 1200 MB in use against a 1024 MB limit gives 176 MB to free. At exactly
				// the limit the value is 0, so the heading prints but nothing is removed.
				final long bytesToRemove = totalBytesUsed - getCacheSize();

				if (bytesToRemove < 0) continue;

				System.out.println("Removing: ");

				long removedBytes = 0;

				// Entries are taken oldest first; the last one removed may overshoot the target,
				// and the loop also ends when the heap runs out.
				while (removedBytes < bytesToRemove) {
					final PicCacheInfo info = heap.removeFirst();
					if (info == null) break; // heap is empty
					final PicFile picFile = info.getPicFile();
					if (picFile == null) continue;

					System.out.println("\t" + info.getLastAccessMs() + "\t" + picFile.getFile());

					removedBytes += picFile.getSizeInRAM();
					picFile.dispose();
					// unregister disposes the stored PicFile again and drops its map entry.
					unregister(picFile);
				}
			} catch (final Exception e) { System.err.println(e); }
		}
	}

	public static long getTotalSizeInRam() {
		long totalBytesUsed = 0;
		try {
			// Sums over a copy of the values; an exception ends the sum early and the partial
			// total is returned.
			for (final PicCacheInfo pic : sMap.values().toArray(new PicCacheInfo[0]))
				totalBytesUsed += pic.getPicFile().getSizeInRAM();
		} catch (final Exception e) {
			System.err.println("getTotalSizeInRam: " + e);
		}
		return totalBytesUsed;
	}
}

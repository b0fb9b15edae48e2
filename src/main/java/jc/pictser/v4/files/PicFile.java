/*
 * Represents one directory entry and loads its picture lazily in two stages: loadData reads the
 * raw bytes, then getImage decodes them into a BufferedImage and drops the bytes. mLoadStatus
 * records the stage and only moves back through dispose, which frees both and restarts at
 * LOADING_DATA. Each stage updates the RAM estimate and registers the entry with UPictureCache.
 */
package jc.pictser.v4.files;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import jc.lib.io.files.comparer.JcFileSortComparator;
import jc.lib.lang.JcUFileIO;
import jc.lib.lang.JcUFileType;
import jc.pictser.v4.enums.ELoadStatus;
import jc.pictser.v4.util.UPictureCache;
import jc.pictser.v4.util.repo.RepoFilesManager;

public final class PicFile implements Comparable<PicFile> {

	private final PicDirectory		mParentDir;
	   private final File                             mFile;
	   private final boolean          mIsDirectory;
	   private boolean                        mIsImage;
	   private ELoadStatus                    mLoadStatus          = ELoadStatus.LOADING_DATA;
	   private byte[]                         mData;
	   private BufferedImage          mImage;
	   private long                           mSizeInRam;

	PicFile(PicDirectory pParentDir, File pFile) {
		mParentDir = pParentDir;
		mFile = pFile;

		mIsDirectory = pFile.isDirectory();

		// Entries whose name lacks a picture ending start as LOADED with nothing held, so loadData
		// and getImage return at once. Picture files keep mIsImage false until decoding succeeds.
		if (!JcUFileType.isPictureFileEnding(mFile)) {
			mIsImage = false;
			mLoadStatus = ELoadStatus.LOADED;
			mData = null;
			mImage = null;
		}
	}

	public PicDirectory getParentDir() { return mParentDir; }

	public File getFile() { return mFile; }

	public boolean isDirectory() { return mIsDirectory; }

	public boolean isImage() { return mIsImage; }

	public ELoadStatus getLoadStatus() { return mLoadStatus; }

	/**
	 * Serialises preview requests on this entry; plain getImage calls are not synchronized.
	 */
	public synchronized BufferedImage getPreviewPicture() { return getImage(); }

	public void abortLoadPreview() {
		try {
			RepoFilesManager.cancelAccess(this);
		} catch (final IOException e) {
			/* nop */
		}
	}

	@Override
	public int compareTo(PicFile pOther) {
		return JcFileSortComparator.compareTo(mFile, pOther.mFile);
	}

	@Override
	public String toString() {
		return mFile.getName() + "(" + mLoadStatus + ")";
	}

	public void dispose() {
		mData = null;
		mImage = null;
		mLoadStatus = ELoadStatus.LOADING_DATA;
		updateSizeInRam();
	}

	public void loadData() {
		// Runs once per load cycle. A failed read marks the entry LOADED with no image, so it is
		// not retried until dispose.
		if (mLoadStatus != ELoadStatus.LOADING_DATA) return;
		try {
			mData = JcUFileIO.readBytes(getFile());
			mLoadStatus = ELoadStatus.LOADING_IMAGE;
			updateSizeInRam();
			UPictureCache.register(this);
		} catch (final Exception e) {
			e.printStackTrace();
			mData = null;
			mImage = null;
			mLoadStatus = ELoadStatus.LOADED;
		}
	}

	public BufferedImage getImage() {
		UPictureCache.register(this);
		this.loadData();
		// Already decoded or failed: return the held result, which is null for non-images.
		if (mLoadStatus != ELoadStatus.LOADING_IMAGE) return mImage;
		try {
			final ByteArrayInputStream bais = new ByteArrayInputStream(mData);
			mImage = ImageIO.read(bais);
			// Raw bytes are released once decoded. ImageIO.read returns null for formats it cannot
			// read, and that leaves mIsImage false.
			mData = null;
			mIsImage = mImage != null;
			mLoadStatus = ELoadStatus.LOADED;
			updateSizeInRam();
			UPictureCache.register(this);
		} catch (final Exception e) {
			mData = null;
			mImage = null;
			mLoadStatus = ELoadStatus.LOADED;
		}
		return mImage;
	}

	private void updateSizeInRam() {
		long ret = 0;
		if (mData != null) {
			ret += mData.length;
		}
		final BufferedImage pic = mImage;
		if (pic != null) {
			// Estimated decoded size is width times height times bits per pixel over 8. For
			// example, 1920x1080 at 24 bits gives 6,220,800 bytes.
			ret += pic.getWidth() * pic.getHeight() * pic.getColorModel().getPixelSize() / 8;
		}
		mSizeInRam = ret;
	}

	public long getSizeInRAM() {
		return mSizeInRam;
	}

	/**
	 * Prints the entries of a fixed folder.
	 */
	public static void main(String[] args) {
		final File dir = new File("D:\\test\\jc\\JcPicster2");
		final File[] files = dir.listFiles();
		for (final File file : files) {
			System.out.println();
			System.out.println("File: " + file);
		}
	}

}

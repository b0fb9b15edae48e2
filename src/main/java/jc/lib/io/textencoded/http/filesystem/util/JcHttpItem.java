package jc.lib.io.textencoded.http.filesystem.util;

import java.io.IOException;
import java.util.ArrayList;

import jc.lib.io.files.filesysteminterface.JcFileSystemFileType;
import jc.lib.io.textencoded.http.filesystem.JcHttpFileSystem;

/** An item of a {@link JcHttpFileSystem}; a plain file has no children. */
public class JcHttpItem {

	private final JcHttpFileSystem		mFileSystem;
	private final String				mLocation;
	private final JcFileSystemFileType	mType;

	public JcHttpItem(final JcHttpFileSystem pFileSystem, final String pLocation, final JcFileSystemFileType pType) {
		mFileSystem = pFileSystem;
		mLocation = pLocation;
		mType = pType;
	}

	public JcHttpFileSystem getFileSystem() {
		return mFileSystem;
	}

	/** @return the path from the root of the file system, starting with "/" */
	public String getFullName() {
		return mLocation;
	}

	public void addChild(final JcHttpItem pChild) {}

	public ArrayList<JcHttpItem> getChildren() throws IOException {
		return new ArrayList<>();
	}

	@Override
	public String toString() {
		return mType + " " + mLocation;
	}
}

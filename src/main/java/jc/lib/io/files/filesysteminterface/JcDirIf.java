package jc.lib.io.files.filesysteminterface;

import java.io.IOException;

/** A directory of a file system. */
public interface JcDirIf {

	void deleteDir() throws IOException;

	/**
	 * Returns the created directory, so calls can be chained.
	 */
	JcDirIf createDir(String pDirName) throws IOException;
}

package jc.lib.io.files.filesysteminterface;

/** Kind of an item in a file system. */
public enum JcFileSystemFileType {
	DIR, FILE
}

/*
 * Lists, deletes and creates directories on a remote file system by calling server scripts over
 * HTTP and reading their plain-text replies. Each request joins the file system's base URL with a
 * script name and the URL-encoded full path of this directory. getChildren parses one
 * tab-separated line per entry and builds child items through JcHttpItemFactory.
 */
package jc.lib.io.textencoded.http.filesystem.util;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import jc.lib.io.files.filesysteminterface.JcDirIf;
import jc.lib.io.files.filesysteminterface.JcFileSystemFileType;
import jc.lib.io.textencoded.http.JcUHttp;
import jc.lib.io.textencoded.http.filesystem.JcHttpFileSystem;
import jc.lib.lang.string.JcUString;

public class JcHttpDir extends JcHttpItem implements JcDirIf {

	/**
	 * Size and last-modified time as given at construction; the listing in getChildren is what
	 * supplies these values for child entries.
	 */
	private final long mSize;
	private final long mLastModifiedMs;

	public JcHttpDir(JcHttpFileSystem pSystem, String pLocation, long pSize, long pLastModifiedMs) {
		super(pSystem, pLocation, JcFileSystemFileType.DIR);
		mSize = pSize;
		mLastModifiedMs = pLastModifiedMs;
	}

	@Override
	public void addChild(JcHttpItem pChild) {
	}

	@Override
	public ArrayList<JcHttpItem> getChildren() throws IOException {
		final ArrayList<JcHttpItem> ret = new ArrayList<>();
		// The full name is encoded with UTF-8, so a path such as "/a b" is sent as "%2Fa+b" in the
		// pDirName parameter.
		final String urlString = JcUHttp.join(getFileSystem().getSystemUrlString(), "sys_list.php?pDirName={pName}".replace("{pName}", URLEncoder.encode(getFullName(), StandardCharsets.UTF_8)));
		final String ans = JcHttpFileSystem.call(urlString);
		for (final String line : JcUString.toLines(ans)) {
			if (JcUString.isValid(line)) {
				// Drops an HTML line break the server may append; "<br />" is six characters,
				// hence the six-character cut.
				final String cleanLine = line.endsWith("<br />") ? line.substring(0, line.length() - 6) : line;
				// Each line must have at least four tab-separated fields (type, size,
				// last-modified ms, location); fewer fields throw ArrayIndexOutOfBoundsException.
				final String[] parts = cleanLine.split("\t");
				final String type = parts[0];
				final String size = parts[1];
				final String lastModifiedStr = parts[2];
				final String location = parts[3];
				// Relative locations get a leading slash, so "docs/a.txt" becomes "/docs/a.txt".
				final String absoluteLocation = location.startsWith("/") ? location : "/" + location;

				// An unknown type name makes valueOf throw IllegalArgumentException, and a
				// non-numeric size or time makes parseLong throw NumberFormatException, ending the
				// whole listing.
				final JcFileSystemFileType fileType = JcFileSystemFileType.valueOf(type);
				final long sizeBytes = Long.parseLong(size);
				final long lastModifiedMs = Long.parseLong(lastModifiedStr);

				final JcHttpItem f = JcHttpItemFactory.create(getFileSystem(), absoluteLocation, fileType, sizeBytes, lastModifiedMs);
				ret.add(f);
			}
		}
		return ret;
	}

	@Override
	public void deleteDir() throws IOException {
		final String response = JcHttpFileSystem.call(JcUHttp.join(getFileSystem().getSystemUrlString(), "sys_rmdir.php?pDirName={pName}".replace("{pName}", URLEncoder.encode(getFullName(), StandardCharsets.UTF_8))));
		System.out.println(response);
	}

	@Override
	public JcHttpDir createDir(String pDirName) throws IOException {
		// The new name is joined to this directory's full name before encoding, so the server
		// receives the complete path of the directory to create.
		final String response = JcHttpFileSystem.call(JcUHttp.join(getFileSystem().getSystemUrlString(), "sys_mkdir.php?pDirName={pName}".replace("{pName}", URLEncoder.encode(JcUHttp.join(getFullName(), pDirName), StandardCharsets.UTF_8))));
		System.out.println(response);
		return null;
	}
}

package jc.lib.io.textencoded.http.filesystem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import jc.lib.io.stream.JcUInputStream;

/** A remote file system served by PHP scripts (sys_list.php, sys_mkdir.php, sys_rmdir.php) under one base URL. */
public class JcHttpFileSystem {

	private final String mSystemUrlString;

	public JcHttpFileSystem(final String pSystemUrlString) {
		mSystemUrlString = pSystemUrlString;
	}

	public String getSystemUrlString() {
		return mSystemUrlString;
	}

	/** HTTP GET; @return the body */
	public static String call(final String pUrl) throws IOException {
		try (InputStream is = new URL(pUrl).openStream()) {
			return JcUInputStream.readAllString(is);
		}
	}
}

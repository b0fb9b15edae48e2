/*
 * Reads an input stream to its end, either as raw bytes or decoded to a String with the library's
 * default encoding.
 */
package jc.lib.io.stream;

import java.io.IOException;
import java.io.InputStream;

import jc.lib.io.encoding.JcEEncoding;

/** InputStream helpers. */
public class JcUInputStream {
	private JcUInputStream() {}

	public static byte[] readAllBytes(final InputStream pIS) throws IOException {
		return pIS.readAllBytes();
	}

	public static String readAllString(final InputStream pIS) throws IOException {
		return new String(readAllBytes(pIS), JcEEncoding.DEFAULT.to());
	}
}

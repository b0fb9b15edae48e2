/*
 * Maps named encodings to Charsets; DEFAULT is UTF-8, which to() returns.
 */
package jc.lib.io.encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Text encodings used by jc.lib. */
public enum JcEEncoding {
	DEFAULT(StandardCharsets.UTF_8);

	private final Charset mCharset;

	private JcEEncoding(final Charset pCharset) {
		mCharset = pCharset;
	}

	public Charset to() {
		return mCharset;
	}
}

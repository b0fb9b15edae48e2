package jc.lib.io.stream;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public class JcUStream {
	private JcUStream() {}

	/** Closes each stream, skips nulls and ignores exceptions on close. */
	public static void close(final Closeable... pStreams) {
		for (final Closeable c : pStreams) {
			if (c == null) continue;
			try {
				c.close();
			} catch (final IOException e) { /* closing anyway */ }
		}
	}
}

package jc.lib.io.textencoded.http;

import jc.lib.lang.JcUPath;

/** HTTP helpers. */
public class JcUHttp {
	private JcUHttp() {}

	/** Joins a base URL and a relative part with exactly one "/" between them. */
	public static String join(final String pBase, final String pRelative) {
		return JcUPath.join("/", pBase, pRelative);
	}
}

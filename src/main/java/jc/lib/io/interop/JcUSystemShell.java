/*
 * Finds the console's active code page once, at class load, by running "chcp" and parsing its
 * first output line.
 */
package jc.lib.io.interop;

import jc.lib.io.stream.JcUInputStream;

public class JcUSystemShell {
	public static final String CODEPAGE_NAME;
	// reads the active code page from the output of "chcp", falls back to 437
	static {
		String codePageName = "437";
		try {
			final Process process = Runtime.getRuntime().exec("cmd /C chcp");
			process.waitFor();
			String in = JcUInputStream.readAllString(process.getInputStream());
			in = in.split("\n")[0];
			in = in.substring(in.lastIndexOf(": ")+2);
			// Trailing newlines, then carriage returns, then periods are stripped, e.g. "850\r"
			// becomes "850". If ": " is absent, lastIndexOf gives -1 and the text from index 1 on
			// is kept.
			while (in.endsWith("\n")) { in = in.substring(0, in.length()-1); }
			while (in.endsWith("\r")) { in = in.substring(0, in.length()-1); }
			while (in.endsWith(".")) { in = in.substring(0, in.length()-1); }
			codePageName = in;
		} catch (final Exception e) {
			e.printStackTrace();
		}
		CODEPAGE_NAME = codePageName;
	}
	
}

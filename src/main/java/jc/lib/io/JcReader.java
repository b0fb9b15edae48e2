package jc.lib.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class JcReader {
	private static final BufferedReader sIn = new BufferedReader(new InputStreamReader(System.in));

	private JcReader() {}

	/** @return the next line of the console, "" at its end */
	public static String readLine_simple() {
		try {
			final String line = sIn.readLine();
			return line == null ? "" : line;
		} catch (final IOException e) {
			return "";
		}
	}
}

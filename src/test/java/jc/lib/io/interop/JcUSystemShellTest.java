/*
 * Checks that the shell helper's code page name matches what the cmd script in stubs prints for
 * chcp. The value is read in a child JVM whose PATH starts with that folder, so the child and the
 * direct call reach the same script. main prints the value for the parent to compare.
 */
package jc.lib.io.interop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import jc.lib.io.encoding.JcEEncoding;
import jc.lib.io.stream.JcUInputStream;

class JcUSystemShellTest {

	/** Run in a child JVM that has stubs/ on its PATH. */
	public static void main(final String... args) {
		System.out.print(JcUSystemShell.CODEPAGE_NAME);
	}

	private static String run(final String... pCommand) throws Exception {
		final ProcessBuilder pb = new ProcessBuilder(pCommand).redirectError(ProcessBuilder.Redirect.DISCARD);
		// Puts stubs ahead of the inherited PATH, so its commands win over system commands with
		// the same names.
		pb.environment().put("PATH", new File("stubs").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
		final Process p = pb.start();
		// Output is read to its end before waitFor, so a full pipe cannot stall the child.
		final String ret = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return ret;
	}

	@Test
	void readsCodePageThroughCmd() throws Exception {
		final String chcp = run("stubs/cmd", "/C", "chcp").trim(); // "Active code page: N"
		final String java = new File(System.getProperty("java.home"), "bin/java").getPath();
		String cp = System.getProperty("java.class.path");
		// Adds the locations these classes were loaded from, so the child finds them even where
		// the runner's class path lacks them.
		for (final Class<?> c : new Class<?>[] { getClass(), JcUSystemShell.class, JcUInputStream.class, JcEEncoding.class }) // main or test classes
			cp += File.pathSeparator + new File(c.getProtectionDomain().getCodeSource().getLocation().toURI());
		// Keeps only the text after the last ": ", e.g. "850" from "Active code page: 850".
		assertEquals(chcp.substring(chcp.lastIndexOf(": ") + 2), run(java, "-cp", cp, getClass().getName()));
	}
}

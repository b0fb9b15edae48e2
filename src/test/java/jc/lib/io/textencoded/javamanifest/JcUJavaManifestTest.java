/*
 * Checks that continuation lines, which start with a space, are joined onto the line before,
 * including two such lines in a row.
 */
package jc.lib.io.textencoded.javamanifest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JcUJavaManifestTest {

	@Test
	void unwrapsContinuationLines() {
		assertEquals("A: xy\nB: z", JcUJavaManifest.manifest2String("A: x\n y\nB: z"));
		assertEquals("A: xyz", JcUJavaManifest.manifest2String("A: x\n y\n z"));
	}
}

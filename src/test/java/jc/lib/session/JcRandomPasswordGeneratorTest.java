/*
 * Generates 5000 temporary passwords; each must be two words without capitals, umlauts or inner
 * spaces, then a tail of digits and lower-case letters, and none may repeat.
 */
package jc.lib.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;

import org.junit.jupiter.api.Test;

class JcRandomPasswordGeneratorTest {

	/** Noun and verb alone gave about 20 bits: some thousand passwords already repeated. */
	@Test
	void nounAndVerb_lowerCaseWithoutUmlauts_oneDigit_randomTail_noRepeats() {
		final HashSet<String> seen = new HashSet<>();
		for (int i = 0; i < 5000; i++) {
			final String pw = JcRandomPasswordGenerator.generateTempPassword();
			assertTrue(pw.matches("[^A-ZÄÖÜäöü ]+ [^A-ZÄÖÜäöü ]+ [0-9a-z]+"), pw);
			final String words = pw.substring(0, pw.lastIndexOf(' '));
			// Removing the digits must shorten the word part by exactly one character, so exactly
			// one digit appears there.
			assertEquals(words.length() - 1, words.replaceAll("[0-9]", "").length(), pw);
			assertTrue(seen.add(pw), "repeated: " + pw);
		}
	}
}

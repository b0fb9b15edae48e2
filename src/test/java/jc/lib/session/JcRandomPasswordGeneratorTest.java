package jc.lib.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JcRandomPasswordGeneratorTest {

	@Test
	void nounAndVerb_lowerCaseWithoutUmlauts_oneDigit() {
		for (int i = 0; i < 200; i++) {
			final String pw = JcRandomPasswordGenerator.generateTempPassword();
			assertTrue(pw.matches("[^A-ZÄÖÜäöü ]+ [^A-ZÄÖÜäöü ]+"), pw);
			assertEquals(pw.length() - 1, pw.replaceAll("[0-9]", "").length(), pw);
		}
	}
}

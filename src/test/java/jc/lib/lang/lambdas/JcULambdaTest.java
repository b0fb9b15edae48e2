/*
 * Checks that wrappers pairing a value with an equality function merge HashSet entries by that
 * function: under equalsIgnoreCase, a and A count as one, leaving two entries.
 */
package jc.lib.lang.lambdas;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;

import org.junit.jupiter.api.Test;

class JcULambdaTest {

	@Test
	void equalsWrappersJoinInHashSets() {
		final HashSet<JcULambda.JcLambdaEqualsWrapper<String>> set = new HashSet<>();
		assertTrue(set.add(new JcULambda.JcLambdaEqualsWrapper<>("a", String::equalsIgnoreCase)));
		assertFalse(set.add(new JcULambda.JcLambdaEqualsWrapper<>("A", String::equalsIgnoreCase)));
		assertTrue(set.add(new JcULambda.JcLambdaEqualsWrapper<>("b", String::equalsIgnoreCase)));
		assertEquals(2, set.size());
	}
}

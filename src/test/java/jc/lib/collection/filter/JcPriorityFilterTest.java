/*
 * Checks that the priority filter keeps only items containing the filter text and ranks exact
 * matches first, then prefix matches, then other matches. An empty filter keeps everything, and a
 * second argument of false makes matching case sensitive.
 */
package jc.lib.collection.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class JcPriorityFilterTest {

	@Test
	void keepsMatchesBestFirst() {
		final JcIFilter<String> f = new JcPriorityFilter<>("ab");
		// Case is ignored by default, so ab and AB both match exactly and come first. abc starts
		// with ab, xab only contains it, and q is dropped.
		assertEquals("[ab, AB, abc, xab]", f.filter(List.of("xab", "ab", "q", "abc", "AB")).toString());
	}

	@Test
	void emptyFilterKeepsAllAndCaseSensitivityIsHonoured() {
		assertEquals("[x, y]", new JcPriorityFilter<String>("").filter(List.of("x", "y")).toString());
		assertEquals("[ab]", new JcPriorityFilter<String>("ab", false).filter(List.of("AB", "ab")).toString());
	}

}

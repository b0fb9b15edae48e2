/*
 * runUniqueRecursion visits values via the next function, stopping at null or a repeat: 0→1→2→3
 * ends at the second 1, and 8 gives null.
 */
package jc.lib.lang.recursion;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class JcURecursionTest {

	@Test
	void stopsOnNullAndOnARepeat() {
		final int[] next = { 1, 2, 3, 1 };
		final ArrayList<Integer> seen = new ArrayList<>();
		JcURecursion.runUniqueRecursion(0, seen::add, i -> next[i]);
		assertEquals("[0, 1, 2, 3]", seen.toString());
		seen.clear();
		JcURecursion.runUniqueRecursion(5, seen::add, i -> i > 7 ? null : i + 1);
		assertEquals("[5, 6, 7, 8]", seen.toString());
	}
}

/*
 * Checks the counting map: counting the items of an iterable, its tab-separated text sorted by
 * descending count, lookups with a default, and the reversed tree that maps each count to the sum
 * of the keys having it.
 */
package jc.lib.collection.map;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class JcCountingMapTest {

	@Test
	void countsSortedByCount() {
		final JcCountingMap<String> m = new JcCountingMap<String>().addIterables(List.of("y", "x", "x"));
		// x was counted twice and y once, so x is listed first.
		assertEquals("\tx ->\t2\n\ty ->\t1\n", m.toString());
		assertEquals(0L, m.getCounter("q", 0L));
	}

	@Test
	void reversedTreeCombinesKeysBeyondByteRange() {
		final JcCountingMap<Integer> m = new JcCountingMap<>();
		m.increaseCounter(100, 50);
		m.increaseCounter(101, 50);
		m.increaseCounter(7, 3);
		// Keys 100 and 101 both have count 50, so 50 maps to 100 + 101 = 201, and 7 has count 3.
		assertEquals("{3=7, 50=201}", m.createReversedTree().toString()); // (byte) cast gave 50=-106
	}

	@Test
	void reversedTreeSumsTheKeysOfEqualCounts() {
		final JcCountingMap<Integer> m = new JcCountingMap<Integer>().addIterables(List.of(1, 3, 4));
		// Each of 1, 3 and 4 is counted once, so count 1 maps to 1 + 3 + 4 = 8. For the Double
		// keys the sum is 1.5 + 2.25 = 3.75.
		assertEquals("{1=8}", m.createReversedTree().toString());
		final JcCountingMap<Double> d = new JcCountingMap<Double>().addIterables(List.of(1.5, 2.25));
		assertEquals("{1=3.75}", d.createReversedTree().toString());
	}

}

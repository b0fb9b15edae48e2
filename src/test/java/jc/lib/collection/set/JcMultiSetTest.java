/*
 * Checks that the multi set keeps each value once per key in sorted order, and that an unknown key
 * yields an empty value set.
 */
package jc.lib.collection.set;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JcMultiSetTest {

	@Test
	void sortedUniqueValuesPerKey() {
		final JcMultiSet<String, String> s = new JcMultiSet<>();
		s.put("a", "x");
		s.put("a", "x");
		s.put("a", "b");
		s.remove("b", "x"); // an unknown key: nothing to remove
		// The second x is stored only once, and b sorts before x.
		assertEquals("[a=>(b,x)]", s.toString());
		assertEquals(2, s.getItemCount());
		assertEquals("[b, x]", s.getValues("a").toString());
		assertEquals(0, s.getValues("unknown").getItemCount());
	}

}

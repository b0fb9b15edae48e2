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
		assertEquals("[a=>(b,x)]", s.toString());
		assertEquals(2, s.getItemCount());
		assertEquals("[b, x]", s.getValues("a").toString());
		assertEquals(0, s.getValues("unknown").getItemCount());
	}

	@Test
	void removeIgnoresAnUnknownKey() {
		final JcMultiSet<String, String> s = new JcMultiSet<>();
		s.put("a", "x");
		s.remove("b", "x");
		s.remove("a", "x");
		assertEquals("[a=>()]", s.toString());
	}

}

/*
 * Checks that the multi map keeps several values per key in insertion order, counts items over all
 * keys and drops a key with all its values on removal.
 */
package jc.lib.collection.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Set;

import org.junit.jupiter.api.Test;

class JcMultiMapTest {

	@Test
	void severalValuesUnderOneKey() {
		final JcMultiMap<String, String> m = new JcMultiMap<>();
		m.put("Smith", "Alice");
		m.putAll("Smith", "Bob", "Carol");
		// Smith already holds Bob, so putUnique adds nothing, and the count is 4: three under
		// Smith and one under Jones.
		m.putUnique("Smith", "Bob");
		m.put("Jones", "Eve");
		assertEquals("[Alice, Bob, Carol]", m.getValues("Smith").toString());
		assertEquals("Alice", m.getFirstValue("Smith"));
		assertEquals(Set.of("Alice", "Bob", "Carol"), m.getUniqueValues("Smith"));
		assertEquals(4, m.getItemCount());
		m.removeItem("Smith", "Bob");
		m.removeKey("Jones");
		assertEquals("[Alice, Carol]", m.getAllValues().toString());
		// A removed key yields null, not an empty list.
		assertNull(m.getValues("Jones"));
	}

}

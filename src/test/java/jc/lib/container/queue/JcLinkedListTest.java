/*
 * Checks that removing the head, a middle node and the tail keeps the linked list in order with
 * the right item count, and that a null item is stored and counted.
 */
package jc.lib.container.queue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JcLinkedListTest {

	@Test
	void removalsKeepOrderAndItemCount() {
		final JcLinkedList<String> l = new JcLinkedList<>("a", "b", "c", "d");
		assertEquals("a", l.removeItem("a"));
		assertEquals("c", l.removeItem("c"));
		assertEquals("d", l.removeItem("d"));
		l.addItem("e");
		// After a, c and d are removed and e is appended, only b and e remain, joined by a comma
		// and a space.
		assertEquals("b, e", l.toString());
		assertEquals(2, l.getItemCount()); // was 4: the shadowed count missed the removals
		l.removeItem("b");
		l.removeItem("e");
		assertTrue(l.isEmpty());
		l.addItem(null);
		// The null item counts as an item, so toArray has length 1.
		assertEquals(1, l.toArray().length);
	}

	@Test
	void listModelShowsTheItems() {
		// The Swing list model takes its size and elements from the linked list.
		final JcLinkedListModel<String> m = new JcLinkedListModel<>(new JcLinkedList<>("a", "b"));
		assertEquals(2, m.getSize());
		assertEquals("b", m.getElementAt(1));
	}

}

/*
 * Checks the array list and its relatives: unique adds, removal by item or index in both removal
 * modes, lookup by equality or by identity through a temporary identifier, and the java.util.List
 * view. It also checks the observable list's events, the Swing list model and the fast array list.
 */
package jc.lib.container.collection.list.array;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jc.lib.container.collection.identity.identifiers.JcIIdentifier;
import jc.lib.container.collection.identity.identifiers.JcTemporaryIdentifier;
import jc.lib.container.collection.list.array.enums.JcEArrayListRemovalMode;

class JcArrayListTest {

	@Test
	void addRemoveAndLookUpByEqualityOrIdentity() throws Exception {
		final JcArrayList<String> l = new JcArrayList<>("aa", "bb", "cc", "dd", "bb");
		assertFalse(l.addItemUnique("aa"));
		assertTrue(l.addItemUnique("ee"));
		// Both bb entries disappear, so removing by value drops every equal item.
		l.removeItem("bb");
		assertEquals("[aa, cc, dd, ee]", l.toString());
		assertEquals("aa", l.removeItem(0));
		l.setRemovalMode(JcEArrayListRemovalMode.FAST);
		// In FAST mode, removing index 0 of [cc, dd, ee] moves the last item into the gap, which
		// gives [ee, dd] rather than [dd, ee].
		l.removeItem(0);
		assertEquals("[ee, dd]", l.toString());

		// This is a distinct String object equal to dd, so lookup by equality finds it and lookup
		// by identity does not.
		final String dd = new String("dd");
		assertEquals(1, l.getFirstIndexOf(dd));
		assertEquals(-1, l.getFirstIndexOf("x"));
		// While the identifier is set, the list compares by identity. Closing it at the end of the
		// try brings back lookup by equality.
		try (JcTemporaryIdentifier<String> id = new JcTemporaryIdentifier<>(JcIIdentifier.IDENTITY)) {
			l.setTemporaryIdentifier(id);
			assertEquals(-1, l.getFirstIndexOf(dd));
		}
		assertEquals(1, l.getFirstIndexOf(dd));
	}

	@Test
	void javaUtilListView() {
		final JcArrayList<Integer> l = new JcArrayList<>(3, 1);
		final List<Integer> v = l.asList();
		v.add(2);
		// Integer.valueOf makes this call resolve to remove(Object), so it removes the value 3
		// rather than the item at index 3.
		v.remove(Integer.valueOf(3));
		assertEquals(1, v.indexOf(2));
		assertEquals(List.of(1, 2), new ArrayList<>(v));
		// (p, q) -> q - p orders descending, so 1 and 2 come back as [2, 1].
		assertEquals(List.of(2, 1), l.sort((p, q) -> q - p));
		assertEquals("[1, 2]", l.toString()); // sort returns a sorted copy
	}

	@Test
	void observableListReportsEachChange() {
		final JcObservableList<String> l = new JcObservableList<>();
		final StringBuilder sb = new StringBuilder();
		l.addListener((c, item, change) -> sb.append(change + ":" + item + " "));
		l.EVENT_ITEMS_CHANGED.addListener(c -> sb.append("[" + c + "] "));
		l.addItem("a");
		l.addItem("b");
		l.setItem("c", 0);
		l.removeItem(1);
		// Each change first calls the per-item listener with its kind and item, then
		// EVENT_ITEMS_CHANGED with the whole list. setItem reports the replaced item a as CHANGED
		// while the list already holds c.
		assertEquals("ADDED:a [a] ADDED:b [a, b] CHANGED:a [c, b] REMOVED:b [c] ", sb.toString());
	}

	@Test
	void observableListTriggersItsItemEvents() {
		final JcObservableList<String> l = new JcObservableList<>();
		final StringBuilder sb = new StringBuilder();
		l.EVENT_ITEM_ADDED.addListener(p -> sb.append("added:" + p.Second + " "));
		l.EVENT_ITEM_REMOVED.addListener(p -> sb.append("removed:" + p.Second + " "));
		l.addItems("a", "b");
		l.removeItem(0);
		// addItems fires EVENT_ITEM_ADDED once with a null Second, while removeItem passes the
		// item it removed.
		assertEquals("added:null removed:a ", sb.toString());
	}

	@Test
	void listModelAndFastBucketList() {
		final JcListModel<String> m = new JcListModel<>(new JcArrayList<>("a", "b"));
		assertEquals(2, m.getSize());
		assertEquals("b", m.getElementAt(1));

		// With a first argument of 3, seven items go past that size twice, yet each copy must
		// still hold all seven in order.
		final JcFastArrayList<String> f = new JcFastArrayList<>(3, String.class);
		for (int i = 1; i <= 7; i++) {
			f.addItem("" + i);
		}
		assertEquals(7, f.toArray().length);
		assertEquals("[1, 2, 3, 4, 5, 6, 7]", f.toArrayListJC().toString());
		assertEquals(List.of("1", "2", "3", "4", "5", "6", "7"), f.toArrayList());
	}

}

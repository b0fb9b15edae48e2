/*
 * Checks that the object, int, long and double simple array lists grow past their initial size,
 * including from zero. It also checks that they keep insertion order in iteration and in toArray,
 * and that removeAllItems empties them.
 */
package jc.lib.container.collection.list.array.simple;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JcSimpleArrayListTest {

	@Test
	void listsGrowPastTheirInitialSize() {
		// A starting size of 1 makes each list grow on the second and third add.
		final JcSimpleArrayList<String> o = new JcSimpleArrayList<>(1);
		final JcSimpleArrayList_int i = new JcSimpleArrayList_int(1);
		final JcSimpleArrayList_long l = new JcSimpleArrayList_long(1);
		final JcSimpleArrayList_double d = new JcSimpleArrayList_double(1);
		// The same int n goes into every list and widens to long and double where needed.
		for (int n = 0; n < 3; n++) {
			o.addItem("" + n);
			i.addItem(n);
			l.addItem(n);
			d.addItem(n);
		}
		final StringBuilder sb = new StringBuilder();
		for (final String s : o) {
			sb.append(s);
		}
		assertEquals("012", sb.toString());
		// toArray must hold exactly the three items, whatever spare room growing left.
		assertArrayEquals(new int[] { 0, 1, 2 }, i.toArray());
		assertArrayEquals(new long[] { 0, 1, 2 }, l.toArray());
		assertArrayEquals(new double[] { 0, 1, 2 }, d.toArray());
		i.removeAllItems();
		assertEquals(0, i.getItemCount());
	}

	@Test
	void listsGrowFromAnInitialSizeOfZero() {
		// A starting size of 0 leaves no room at all, so the very first add must already grow each
		// list.
		final JcSimpleArrayList<String> o = new JcSimpleArrayList<>(0);
		o.addItem("a");
		final JcSimpleArrayList_int i = new JcSimpleArrayList_int(0);
		i.addItem(1);
		final JcSimpleArrayList_long l = new JcSimpleArrayList_long(0);
		l.addItem(2);
		final JcSimpleArrayList_double d = new JcSimpleArrayList_double(0);
		d.addItem(3);
		assertEquals("a", o.getItem(0));
		assertArrayEquals(new int[] { 1 }, i.toArray());
		assertArrayEquals(new long[] { 2 }, l.toArray());
		assertArrayEquals(new double[] { 3 }, d.toArray());
	}

}

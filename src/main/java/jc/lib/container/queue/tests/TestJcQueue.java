/*
 * Appends two strings to a list, iterates it twice and prints a and b on each pass, then exits.
 * The output shows that each for-each loop gets its own iterator starting at the head.
 */
package jc.lib.container.queue.tests;

import java.util.Iterator;
import java.util.LinkedList;

import jc.lib.container.queue.JcLinkedList;

@Deprecated
public class TestJcQueue {

	public static void main(final String[] args) {
		final JcLinkedList<String> q = new JcLinkedList<>();
		// addItem links each string at the tail, so iteration order matches insertion order.
		q.addItem("a");
		q.addItem("b");
		// Each loop calls iterator(), which builds a new placeholder node before the head, so the
		// second pass is unaffected by the first.
		for (final String s : q) {
			System.out.println(s);
		}
		for (final String s : q) {
			System.out.println(s);
		}
		System.exit(0);

		final LinkedList<String> l = new LinkedList<>();
		final JcLinkedList<String> q1 = new JcLinkedList<>();
		for (int r = 0; r < 1000; r++) {
			System.out.print("Run " + r + ":");
			final int value = (int) (Math.random() * 50);
			final String obj = "item" + value;

			if (Math.random() < .4) {
				System.out.print("\tAdd");
				l.add(obj);
				q1.addItem(obj);
			} else {
				if (l.size() > 0) {
					final int rndIndex = (int) (Math.random() * l.size());
					final String o = l.get(rndIndex);
					System.out.print("\tRemove");

					l.remove(o);
					final boolean ok = q1.removeItem(o) != null;
					if (!ok) {
						System.err.println("Item " + o + " not removed!");
						System.err.print("Items: <");
						for (final String s : q1) {
							System.err.print(s + ",");
						}
						System.err.println(">");
					}
				}
			}

			boolean equal = true;
			final Iterator<String> li = l.iterator();
			final Iterator<String> qi = q1.iterator();
			while (equal && li.hasNext() && qi.hasNext()) {
				final String lItem = li.next();
				final String qItem = qi.next();
				if (lItem != qItem) {
					equal = false;
					break;
				}
			}
			if (!equal) {
				System.out.print("\t\t\t\tBAD!");
			} else {
				System.out.print("\tOK " + q1.getItemCount() + "-" + l.size());
			}
			System.out.println();
		}
	}
}

/*
 * Runs a fixed sequence of appends and removals on a string list and prints its contents after
 * each step. The steps cover removing the head, the tail, middle items and the last remaining
 * item, with appends after each. print shows the list twice, once with the default comma separator
 * and once joined by dashes.
 */
package jc.lib.container.queue.simple;

public class TestJcSimpleLinkedList {

	public static void main(final String... args) {
		final JcSimpleLinkedList<String> ll = new JcSimpleLinkedList<>();

		System.out.println("Step 1:");
		print("Empty", ll);

		System.out.println("Step 2:");
		ll.addItem("A");
		print("A", ll);

		System.out.println("Step 3:");
		ll.addItem("B");
		print("AB", ll);

		System.out.println("Step 4:");
		ll.removeItem("B");
		print("A", ll);

		System.out.println("Step 5:");
		ll.addItem("B");
		print("AB", ll);

		System.out.println("Step 6:");
		ll.removeItem("A");
		print("B", ll);

		System.out.println("Step 7:");
		ll.removeItem("B");
		print("Empty", ll);

		System.out.println("Step 8:");
		ll.addItem("A");
		ll.addItem("B");
		ll.addItem("C");
		ll.addItem("D");
		print("ABCD", ll);

		System.out.println("Step 9:");
		ll.removeItem("B");
		ll.removeItem("C");
		print("AD", ll);

		System.out.println("Step 10:");
		ll.addItem("E");
		print("ADE", ll);

		System.out.println("Step 11:");
		ll.removeItem("A");
		print("DE", ll);

		System.out.println("Step 12:");
		ll.addItem("F");
		print("DEF", ll);

		System.out.println("Step 13:");
		// Removing F, the tail, moves mLastNode back to E, so a later append would attach after E.
		ll.removeItem("F");
		print("DE", ll);


	}

	private static void print(final String pMessage, final JcSimpleLinkedList<String> pLL) {
		System.out.println("\t" + pLL);
		System.out.println("\t" + pLL.toString(" - "));
	}

}

/*
 * Iterates four lists and prints each item under a heading: one empty, one holding a single null,
 * one holding one string and one holding three strings.
 */
package jc.lib.container.queue.tests;

import jc.lib.container.queue.simple.JcSimpleLinkedList;

public class TestJcSimpleQueue {
	public static void main(final String[] args) {
		System.out.println("TEST nothing");
		final JcSimpleLinkedList<String> q = new JcSimpleLinkedList<>();
		// With no items the placeholder's next link is null, so hasNext is false at once and
		// nothing prints.
		for(final String s : q) {
			System.out.println("\t"+s);
		}
		System.out.println("TEST null");
		final JcSimpleLinkedList<String> q1 = new JcSimpleLinkedList<>();
		// A null item is stored like any other value and prints as null.
		q1.addItem(null);
		for(final String s : q1) {
			System.out.println("\t"+s);
		}
		System.out.println("TEST 1 item");
		final JcSimpleLinkedList<String> q2 = new JcSimpleLinkedList<>();
		q2.addItem("1");
		for(final String s : q2) {
			System.out.println("\t"+s);
		}
		System.out.println("TEST items");
		final JcSimpleLinkedList<String> q3 = new JcSimpleLinkedList<>();
		q3.addItem("1");
		q3.addItem("2");
		q3.addItem("3");
		for(final String s : q3) {
			System.out.println("\t"+s);
		}

	}
}

/*
 * Manual JcArrayList checks that print to the console; main runs only the identifier test.
 */
package jc.lib.container.collection.list.array.test;

import java.util.Objects;

import jc.lib.Jc;
import jc.lib.container.collection.list.array.JcArrayList;

public class TestJcArrayList {

	public static void main(String[] args) {
		testEqualityIdentity();
	}

	static void testCasting() {
		final JcArrayList<String> l = new JcArrayList<>();
		l.addItems(new String[] {"Haha","lol"});
		final String[] arr = (String[]) l.toArray();
		call(arr);
		// call(arr) receives arr itself as the varargs array, while call() receives an empty
		// array, so it prints 0 rather than [null].
		call();
	}

	private static <T> void call(T... pI) {
		System.out.println("JcList.call() "+(pI==null?"[null]":pI.length));
	}

	static void testEqualityIdentity() {
		final JcArrayList<String> list = new JcArrayList<>();
		list.addItem("aa");
		list.addItem("bb");
		list.addItem("cc");

		String test = "c";

		// When this branch runs, the second c is appended at run time, so test2 is a separate
		// String object equal to the literal cc.
		if (Jc.getTrue())
			test += "c";

		final String test2 = test;

		final Runnable runTest = ()->{
			int i = 0;
			System.out.println("Index "+(i++)+":\t"+list.getFirstIndexOf("cc"));
			System.out.println("Index "+(i++)+":\t"+list.getFirstIndexOf(  ""));
			System.out.println("Index "+(i++)+":\t"+list.getFirstIndexOf("aa"));
			System.out.println("Index "+(i++)+":\t"+list.getFirstIndexOf(test2));
		};

		System.out.println("eq identifier");
		// With an equals-based identifier, test2 can match cc by content; the == identifier below
		// compares references instead, which is where the run-time string and the literal differ.
		list.setIdentifier( (p,q)->Objects.equals(p,q) );
		runTest.run();

		System.out.println();

		System.out.println("== identifier");
		list.setIdentifier( (p,q)->p==q );
		runTest.run();

	}
}

/*
 * Fills a JcSimpleArrayList and a java.util.ArrayList with the same ten million random Integers.
 * It then checks that the sizes match, that getItem agrees with ArrayList.get at each position,
 * and that the for-each iterator yields the items in getItem order. Any mismatch throws a
 * RuntimeException; otherwise it prints the elapsed milliseconds.
 */
package jc.lib.container.collection.list.array.simple;

import java.util.ArrayList;

public class JcSimpleArrayList_Test {

	public static void main(String[] args) {
		test1_failsafe();
		System.out.println("All Tests Successful!");
	}

	private static void test1_failsafe() {
		final long startMs				= System.currentTimeMillis();

		final JcSimpleArrayList<Integer> s		= new JcSimpleArrayList<>();
		final ArrayList<Integer> a		= new ArrayList<>();
		final int TRIALS				= 10_000_000;
		System.out.println( "Trials: "+TRIALS );

		System.out.println( "Loading arraylists..." );
		for (int i=0; i<TRIALS; i++) {
			// Math.random() is below 1, so the product cast to int ranges from 0 to
			// Integer.MAX_VALUE - 1.
			final Integer val			= (int) (Math.random() * Integer.MAX_VALUE);
			s.addItem(val);
			a.add(val);
		}

		System.out.println( "Tests..." );
		if (s.getItemCount() != a.size())
			throw new RuntimeException("Falsche Listengröße!");

		System.out.println( "Test 1..." );
		for (int i=0; i<s.getItemCount(); i++) {
			final Integer sVal		= s.getItem(i);
			final Integer aVal		= a.get(i);
			// A reference comparison, which holds because the same boxed val object was added to
			// both lists.
			if (sVal != aVal)
				throw new RuntimeException("Test 1: Fehler an pos "+(i)+": sVal="+sVal+ " <-> aVal="+aVal);
		}

		System.out.println( "Test 2..." );
		int counter					= 0;
		for (final Integer val : s) {
			final Integer sVal		= val;
			// counter is post-incremented here, so the error message reports the position one past
			// the failing index.
			final Integer aVal		= s.getItem(counter++);
			if (sVal != aVal)
				throw new RuntimeException("Test 2: Fehler an pos "+(counter)+": sVal="+sVal+ " <-> aVal="+aVal);
		}


		System.out.println("Simple Test Successful!");
		final long durationMs 	= System.currentTimeMillis() - startMs;
		System.out.println("Duration: "+(durationMs)+"ms");
	}

}

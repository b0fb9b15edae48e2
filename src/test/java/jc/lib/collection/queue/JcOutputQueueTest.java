/*
 * Checks the multiplicating queue, which copies each added message into every output queue it has
 * handed out. With a history list, a queue created later first receives the earlier messages, and
 * a closed queue receives no more.
 */
package jc.lib.collection.queue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.LinkedList;

import org.junit.jupiter.api.Test;

class JcOutputQueueTest {

	@Test
	void everySubscriberGetsEachMessageLateOnesFromHistory() throws Exception {
		// With this LinkedList given, the queue made after m1 and m2 still receives them, as the
		// asserts on late show.
		final JcMultiplicatingOutputQueue<String, LinkedList<String>> q = new JcMultiplicatingOutputQueue<>(new LinkedList<>());
		final JcOutputQueue<String, LinkedList<String>> early = q.getNewOutputQueue();
		q.add("m1");
		q.add("m2");
		final JcOutputQueue<String, LinkedList<String>> late = q.getNewOutputQueue();
		q.add("m3");
		assertEquals("[m1, m2, m3]", early.getBackingList().toString());
		assertEquals("[m1, m2, m3]", late.getBackingList().toString());
		late.close();
		q.add("m4");
		assertEquals("[m1, m2, m3]", late.getBackingList().toString());
		assertEquals(4, early.getBackingList().size());
	}

	@Test
	void withoutHistoryLateSubscriberMissesEarlierAndDirectionsAreGuarded() {
		final JcMultiplicatingOutputQueue<String, LinkedList<String>> q = new JcMultiplicatingOutputQueue<>();
		q.add("m1");
		final JcOutputQueue<String, LinkedList<String>> late = q.getNewOutputQueue();
		q.add("m2");
		assertEquals("m2", late.poll());
		// The multiplicating queue only accepts messages and an output queue only hands them out,
		// so using either in the other direction throws.
		assertThrows(JcOutputNotSupportedException.class, q::poll);
		assertThrows(JcOutputNotSupportedException.class, () -> late.add("x"));
	}

}

package jc.lib.collection.queue;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Shows an example use of the queue
 * */
public class JcMultiplicatingOutputQueueTest {
	public static void main(String[] args) {
		testIt(1, new LinkedList<>());	// With backing (output queues created later still contain the earlier messages)
		sleep(5000);
		System.out.println("\n\n\n\n\n\n");
		testIt(2, null);	// Without backing (does NOT contain the messages even though created after the producer finished)
	}

	/**
	 * This is the marker for the end of any queue
	 * */
	public static final String END_MESSAGE = "This is the end message!";
	private static void testIt(int pRun, LinkedList<String> pLinkedList) {
		System.out.println(" ----------------- Run " + pRun + " ----------------- ");
		final JcMultiplicatingOutputQueue<String, LinkedBlockingQueue<String>> queue = new JcMultiplicatingOutputQueue<>(pLinkedList);
		queue.setOutputQueueGenerator(() -> new LinkedBlockingQueue<>());
		// The producer adds a message every 500 ms, and consumers start 700 ms apart. Later
		// consumers therefore register after several messages are already sent.
		new Thread(() -> runProducerThread(pRun, queue)).start();
		for(int i=1; i<=3;i++) {
			int index = i;
			new Thread(() -> runConsumerThread(pRun, index, queue)).start();
			sleep(700);
		}
		sleep(5000);
		// Runs on the main thread after the producer has finished. It receives earlier messages
		// only if a backing queue was given.
		runConsumerThread(pRun, 667, queue);
	}
	private static void runProducerThread(int pRun, JcMultiplicatingOutputQueue<String, LinkedBlockingQueue<String>> pQueue) {
		System.out.println("run" + pRun + "	" + "Producer started...");
		for(int i=1; i<=5; i++) {
			final String msg = "msg-" + i;
			System.out.println("run" + pRun + "	" + "	P:	" + msg);
			pQueue.add(msg);
			sleep(500);
		}
		pQueue.add(END_MESSAGE);
		System.out.println("run" + pRun + "	" + "Producer ended.");
	}
	private static void runConsumerThread(int pRun, int pIndex, JcMultiplicatingOutputQueue<String, LinkedBlockingQueue<String>> pQueue) {
		System.out.println("run" + pRun + "	" + "Consumer #"+pIndex+" started...");
		final LinkedBlockingQueue<String> myQueue = (LinkedBlockingQueue<String>)pQueue.getNewOutputQueue().getBackingList();	// Backing queue is a blocking queue so no polling needs to be done. Alternatively we could have used a normal queue and poll.
		while(true) {
			try {
				final String next = myQueue.take();
				// This is a reference comparison. It works because the producer adds this same
				// constant and the queues store references. An equal but separate string would not
				// end the loop.
				if(next == END_MESSAGE)
					break;
				System.out.println("run" + pRun + "	" + "C#"+pIndex+":	" + next);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		System.out.println("run" + pRun + "	" + "Consumer #"+pIndex+" ended.");
	}

	private static void sleep(int pMS) {
		// An interrupt is ignored, so the sleep may end early.
		try {Thread.sleep(pMS);} catch (InterruptedException e) { }
	}

}

/*
 * Checks thread utilities by timing: delayed actors that act once after triggers calm down, a
 * cyclic latch, a repeating thread that can be restarted, a gate, and stack-trace helpers. Most
 * checks rely on sleeps with margins of a few hundred milliseconds, so changing a delay means
 * checking the expected windows again.
 */
package jc.lib.lang.thread;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class JcThreadTest {

	@Test
	void delayedActorsActOnceAfterTheLastTrigger() throws Exception {
		final CopyOnWriteArrayList<Long> acts2 = new CopyOnWriteArrayList<>(), acts3 = new CopyOnWriteArrayList<>();
		final long start = System.currentTimeMillis();
		// The action records its time since start and then stays busy for 300 ms.
		final JcDelayedActor2 a2 = new JcDelayedActor2(300, () -> { acts2.add(System.currentTimeMillis() - start); JcUThread.sleep(300); });
		final JcDelayedActor3 a3 = new JcDelayedActor3(300, true, () -> { acts3.add(System.currentTimeMillis() - start); JcUThread.sleep(300); });
		// Triggers arrive at about 0, 100 and 200 ms; with a 300 ms delay after the last one, the
		// first act falls near 500 ms.
		for (int i = 0; i < 3; i++) {
			a2.trigger();
			a3.trigger();
			Thread.sleep(100);
		}
		Thread.sleep(350); // about 650 ms: both are busy acting; their triggers must not be lost
		a2.trigger();
		a3.trigger();
		// The trigger at about 650 ms arrives during the act, so it must cause one more act after
		// the delay, at 950 ms or later.
		Thread.sleep(950);
		a2.stop();
		a3.stop();
		for (final CopyOnWriteArrayList<Long> acts : java.util.List.of(acts2, acts3)) {
			// Exactly two acts each, since the three close triggers merge into one.
			assertEquals(2, acts.size(), acts.toString());
			assertTrue(acts.get(0) >= 500 && acts.get(0) < 650, acts.toString());
			assertTrue(acts.get(1) >= 950, acts.toString());
		}
	}

	@Test
	void latchAndGateLetThreadsPass() throws Exception {
		final JcCyclicLatch latch = new JcCyclicLatch();
		final AtomicInteger rounds = new AtomicInteger();
		// awaitProgress returns true for each signal and false after signalEnd, which ends the
		// loop.
		final Thread worker = new Thread(() -> { while (latch.awaitProgress()) rounds.incrementAndGet(); });
		worker.start();
		for (int i = 0; i < 3; i++) {
			Thread.sleep(100);
			// The sleeps keep signals apart so that the worker is waiting for each one; three
			// signals give three rounds.
			latch.signalProgress();
		}
		Thread.sleep(100);
		latch.signalEnd();
		worker.join(2000);
		assertFalse(worker.isAlive());
		assertEquals(3, rounds.get());
		assertFalse(new JcCyclicLatch().awaitProgress(100)); // timed out: no progress signaled

		// true makes the runnable repeat, and each run sleeps 100 ms.
		final JcThread repeating = new JcThread(() -> JcUThread.sleep(100), true);
		final Thread first = repeating.runInNewThread();
		Thread.sleep(50);
		// stop comes at about 50 ms, while the first thread is still inside its sleep.
		repeating.stop();
		assertNotSame(first, repeating.runInNewThread()); // restarted while the first is still inside its runnable
		first.join(2000);
		assertFalse(first.isAlive()); // the stopped thread ends; it does not run the job beside the new one
		repeating.stop();

		// A new gate is closed: tryPass blocks until allowOne lets one thread through or open lets
		// all of them pass.
		final JcThreadGate gate = new JcThreadGate();
		final Thread passer = new Thread(gate::tryPass);
		passer.start();
		passer.join(200);
		assertTrue(passer.isAlive()); // held at the gate
		gate.allowOne();
		passer.join(2000);
		assertFalse(passer.isAlive());
		// Once the gate is open, a thread passes without waiting.
		gate.open();
		final Thread free = new Thread(gate::tryPass);
		free.start();
		free.join(2000);
		assertFalse(free.isAlive());
	}

	private static StackTraceElement whoCalledMe() {
		return JcUStackTrace.getCallingMethod();
	}

	@Test
	void stackTraces() {
		// Index 0 is the caller of getHere, which is this test method.
		assertEquals("stackTraces", JcUStackTrace.getHere(0)[0].getMethodName());
		assertEquals("stackTraces", whoCalledMe().getMethodName());
		assertEquals("stackTraces", JcUThread.getHere(0).getMethodName());
		// Returns the frame that called into the given class, which here is this test.
		assertEquals(JcThreadTest.class.getName(), JcUStackTrace.getLastCallIntoClass(JcUStackTrace.class).getClassName());
		final RuntimeException e = new RuntimeException("ERROR-3", new RuntimeException("ERROR-2", new ArithmeticException("/ by zero")));
		// With an indent, each cause goes one step deeper, so the innermost cause sits two tabs
		// in.
		final String full = JcUStackTrace.getFullMessage(e, "\t");
		assertTrue(full.startsWith("java.lang.RuntimeException: ERROR-3\n"), full);
		assertTrue(full.contains("\n\t\tCaused by: java.lang.ArithmeticException: / by zero\n"), full);
		// Without an indent, only the top message is given, with no causes.
		assertFalse(JcUStackTrace.getFullMessage(e).contains("Caused by"));
		// One message per line, from the outermost exception to the innermost cause.
		assertEquals("ERROR-3\nERROR-2\n/ by zero\n", JcUStackTrace.getErrorMessages(e));
	}
}

package jc.lib.java;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JcUSystemTimerMsTest {

	/** Several starts: the daemon thread must not end before init() has stored it (the clock then stood still). */
	@Test
	void cachedClock_setOnInit_movesUntilStopped() throws Exception {
		// A period of 0 is refused.
		assertThrows(IllegalArgumentException.class, () -> JcUSystemTimerMs.init(0));
		for (int i = 0; i < 10; i++) {
			final long before = System.currentTimeMillis();
			JcUSystemTimerMs.init(10);
			try {
				final long t = JcUSystemTimerMs.getSystemTimeMs();
				// The first value is set by init, so it lies between before and now.
				assertTrue(t >= before && t <= System.currentTimeMillis());
				Thread.sleep(100);
				// 100 ms is ten periods of 10 ms.
				assertTrue(JcUSystemTimerMs.getSystemTimeMs() > t, "start " + i);
			} finally {
				JcUSystemTimerMs.stop();
			}
		}
		// Reading after stop throws instead of returning the last value.
		assertThrows(IllegalStateException.class, () -> JcUSystemTimerMs.getSystemTimeMs());
	}

	/** A thread that polls the clock in a loop saw the first value forever: the fields were not volatile. */
	@Test
	void pollingThread_seesTheClockMove() throws Exception {
		JcUSystemTimerMs.init(10);
		try {
			final long t = JcUSystemTimerMs.getSystemTimeMs();
			// A busy loop with no sleep that ends only if this thread sees the updates. Daemon, so
			// a stuck reader cannot keep the JVM alive.
			final Thread reader = new Thread(() -> { while (JcUSystemTimerMs.getSystemTimeMs() < t + 500) { /* polls */ } });
			reader.setDaemon(true);
			reader.start();
			// 3 s allowed for a 500 ms advance.
			reader.join(3000);
			assertFalse(reader.isAlive());
		} finally {
			JcUSystemTimerMs.stop();
		}
	}
}

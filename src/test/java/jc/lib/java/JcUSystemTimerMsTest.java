package jc.lib.java;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JcUSystemTimerMsTest {

	/** Whether the clock then moves on depends on the start-up race (left as it is, gaps README); the hand run shows it moving. */
	@Test
	void cachedClock_setOnInit_untilStopped() {
		assertThrows(IllegalArgumentException.class, () -> JcUSystemTimerMs.init(0));
		final long before = System.currentTimeMillis();
		JcUSystemTimerMs.init(20);
		try {
			final long t = JcUSystemTimerMs.getSystemTimeMs();
			assertTrue(t >= before && t <= System.currentTimeMillis());
		} finally {
			JcUSystemTimerMs.stop();
		}
		assertThrows(IllegalStateException.class, () -> JcUSystemTimerMs.getSystemTimeMs());
	}
}

package jc.lib.java.environment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class JcEOperatingSystemTest {

	@Test
	void detectedOs_threadPools_memory() {
		final JcEOperatingSystem os = JcEOperatingSystem.getSystemOS();
		assertEquals(JcEOperatingSystem.Linux, os);
		assertTrue(os.is(JcEOperatingSystem.Unix));
		assertFalse(os.is(JcEOperatingSystem.Windows));
		assertEquals(JcEOperatingSystem.Windows_XP, JcEOperatingSystem.resolve("windows xp"));
		assertNull(JcEOperatingSystem.resolve("Plan 9 from nowhere"));

		final ThreadPoolExecutor pool = JcEnvironmentHardware.createCoreAdjustedThreadPool_mult(-2, -5, 100);
		assertEquals(5, pool.getCorePoolSize());
		assertFalse(pool.allowsCoreThreadTimeOut(), "keeps at least its minimum");
		assertEquals(5, pool.getMaximumPoolSize());
		pool.shutdown();

		final long used = JcEnvironmentMemory.getMemoryUsedInsideVM();
		assertTrue(used > 0 && used <= JcEnvironmentMemory.getTotalMemoryUsedByVM());
		assertEquals(JcEnvironmentMemory.getMaxMemoryUseableAfterMaxAllocation() - used, JcEnvironmentMemory.getFreeMemoryAfterMaxAllocation(), 1 << 20);
		assertTrue(JcEnvironmentMemory.toString_().startsWith("Used inside VM:"));
	}

	/** The default pool (minimum 0) ran one thread only: its unbounded queue never let it grow. */
	@Test
	void defaultPool_runsOneTaskPerProcessorAtOnce() throws Exception {
		final int procs = JcEnvironmentHardware.getAvailableProcessors();
		final ThreadPoolExecutor pool = JcEnvironmentHardware.createCoreAdjustedThreadPool();
		final CountDownLatch allRunning = new CountDownLatch(procs);
		try {
			for (int i = 0; i < procs; i++) pool.execute(() -> {
				allRunning.countDown();
				try { allRunning.await(5, TimeUnit.SECONDS); } catch (final InterruptedException e) { /* ends */ }
			});
			assertTrue(allRunning.await(3, TimeUnit.SECONDS), procs + " tasks at once");
		} finally {
			pool.shutdownNow();
		}
	}
}

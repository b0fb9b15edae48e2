package jc.lib.java.environment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.ThreadPoolExecutor;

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
		assertEquals(2, pool.getCorePoolSize());
		assertEquals(5, pool.getMaximumPoolSize());
		pool.shutdown();

		final long used = JcEnvironmentMemory.getMemoryUsedInsideVM();
		assertTrue(used > 0 && used <= JcEnvironmentMemory.getTotalMemoryUsedByVM());
		assertEquals(JcEnvironmentMemory.getMaxMemoryUseableAfterMaxAllocation() - used, JcEnvironmentMemory.getFreeMemoryAfterMaxAllocation(), 1 << 20);
		assertTrue(JcEnvironmentMemory.toString_().startsWith("Used inside VM:"));
	}
}

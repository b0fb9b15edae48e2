/*
 * Checks operating system detection and name resolution, the core-adjusted thread pool factory,
 * and the memory figures from the environment helpers. Detection is expected to report Linux, so
 * the first test passes only on such a host. resolve maps an os.name-like string to an entry,
 * gives a general entry for unknown Windows versions, and gives null for systems it does not know.
 * The pool tests pin down the sizes that come out of negative arguments, and require that the
 * default pool runs one task per processor at the same time.
 */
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
		// The expected value holds only where the tests run on Linux; is() then counts Linux as a
		// kind of Unix and not as Windows.
		assertEquals(JcEOperatingSystem.Linux, os);
		assertTrue(os.is(JcEOperatingSystem.Unix));
		assertFalse(os.is(JcEOperatingSystem.Windows));
		assertEquals(JcEOperatingSystem.Windows_XP, JcEOperatingSystem.resolve("windows xp"));
		assertNull(JcEOperatingSystem.resolve("Plan 9 from nowhere"));

		// With the first two arguments negative, the expected core and maximum sizes are both 5
		// whatever the processor count, and core threads must not time out.
		final ThreadPoolExecutor pool = JcEnvironmentHardware.createCoreAdjustedThreadPool_mult(-2, -5, 100);
		assertEquals(5, pool.getCorePoolSize());
		assertFalse(pool.allowsCoreThreadTimeOut(), "keeps at least its minimum");
		assertEquals(5, pool.getMaximumPoolSize());
		pool.shutdown();

		final long used = JcEnvironmentMemory.getMemoryUsedInsideVM();
		assertTrue(used > 0 && used <= JcEnvironmentMemory.getTotalMemoryUsedByVM());
		// The allowed difference of 1 << 20 bytes (1 MiB) covers memory allocated between the
		// separate reads.
		assertEquals(JcEnvironmentMemory.getMaxMemoryUseableAfterMaxAllocation() - used, JcEnvironmentMemory.getFreeMemoryAfterMaxAllocation(), 1 << 20);
		assertTrue(JcEnvironmentMemory.toString_().startsWith("Used inside VM:"));
	}

	/** The os.name strings of the JDK on Windows, and newer names that go on with a version number. */
	@Test
	void jdkWindowsNames_resolveToTheirEntries() {
		assertEquals(JcEOperatingSystem.Windows_Vista, JcEOperatingSystem.resolve("Windows Vista"));
		// Vista is a client release, so is() must not place it under the server entry even though
		// both names start with Windows.
		assertFalse(JcEOperatingSystem.Windows_Vista.is(JcEOperatingSystem.Windows_Server));
		assertEquals(JcEOperatingSystem.Windows_7, JcEOperatingSystem.resolve("Windows 7"));
		assertEquals(JcEOperatingSystem.Windows_8, JcEOperatingSystem.resolve("Windows 8"));
		assertEquals(JcEOperatingSystem.Windows_8_1, JcEOperatingSystem.resolve("Windows 8.1"));
		assertEquals(JcEOperatingSystem.Windows_10, JcEOperatingSystem.resolve("Windows 10"));
		assertEquals(JcEOperatingSystem.Windows_Server_2008_R2, JcEOperatingSystem.resolve("Windows Server 2008 R2"));
		// An unknown version falls back to the general entry, Windows 11 to Windows and a newer
		// server to Windows_Server, instead of null as for non-Windows names.
		assertEquals(JcEOperatingSystem.Windows, JcEOperatingSystem.resolve("Windows 11"));
		assertEquals(JcEOperatingSystem.Windows_Server, JcEOperatingSystem.resolve("Windows Server 2019"));
	}

	/** The default pool (minimum 0) ran one thread only: its unbounded queue never let it grow. */
	@Test
	void defaultPool_runsOneTaskPerProcessorAtOnce() throws Exception {
		final int procs = JcEnvironmentHardware.getAvailableProcessors();
		final ThreadPoolExecutor pool = JcEnvironmentHardware.createCoreAdjustedThreadPool();
		// Each task counts down and then waits for the others, so the latch only reaches zero when
		// procs tasks run at the same time; a pool held at one thread would fail the 3 second
		// wait.
		final CountDownLatch allRunning = new CountDownLatch(procs);
		try {
			for (int i = 0; i < procs; i++) pool.execute(() -> {
				allRunning.countDown();
				// The 5 second wait outlasts the 3 second assert, so no task leaves early; the
				// interrupt from shutdownNow ends any task still waiting.
				try { allRunning.await(5, TimeUnit.SECONDS); } catch (final InterruptedException e) { /* ends */ }
			});
			assertTrue(allRunning.await(3, TimeUnit.SECONDS), procs + " tasks at once");
		} finally {
			// shutdownNow interrupts tasks still waiting on the latch, so a failed run leaves no
			// threads behind.
			pool.shutdownNow();
		}
	}
}

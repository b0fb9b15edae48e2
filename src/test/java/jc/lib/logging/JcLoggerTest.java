/*
 * Checks that log calls are filtered by the level set for the calling class and then routed to the
 * streams registered for each level. The sinks are added to a shared logger, so the finally block
 * removes them again.
 */
package jc.lib.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class JcLoggerTest {

	@Test
	void levelsPerSource_sinksPerLevel() {
		final ByteArrayOutputStream info = new ByteArrayOutputStream(), severe = new ByteArrayOutputStream();
		final PrintStream infoSink = new PrintStream(info, true), severeSink = new PrintStream(severe, true);
		// infoSink receives FINE and INFO messages, and severeSink receives only SEVERE.
		JcLogger.addOutStream(infoSink, JcELogLevel.FINE_500, JcELogLevel.INFO_800);
		JcLogger.addOutStream(severeSink, JcELogLevel.SEVERE_1000);
		try {
			JcLogger.setClassLoglevel(JcLoggerTest.class, JcELogLevel.INFO_800);
			// FINE is below the class level INFO, so this message goes nowhere despite having a
			// sink.
			JcLogger.logFine("fine");
			JcLogger.logInfo("info");
			JcLogger.logSevere("severe");
			JcLogger.logWarning("warning"); // no sink for this level
			assertEquals("info\n", info.toString());
			assertEquals("severe\n", severe.toString());

			// OFF_MAX silences even SEVERE messages for this class.
			JcLogger.setClassLoglevel(JcLoggerTest.class, JcELogLevel.OFF_MAX);
			JcLogger.logSevere("off");
			assertEquals("severe\n", severe.toString());

			// The global level is WARNING, so info2 is dropped and only severe2 gets through.
			JcLogger.setClassLoglevel(JcLoggerTest.class, null); // falls back to the global level
			JcLogger.logInfo("info2");
			JcLogger.logSevere("severe2");
			assertEquals("info\n", info.toString());
			assertEquals("severe\nsevere2\n", severe.toString());
			assertEquals(JcELogLevel.WARNING_900, JcLogger.getGlobalLoglevel());
			assertEquals(2, JcLogger.getLoglevelsOutstreams(JcELogLevel.INFO_800, JcELogLevel.SEVERE_1000).size());
		} finally {
			// Streams are removed so that later logging does not write into these buffers.
			JcLogger.removeOutStream(infoSink);
			JcLogger.removeOutStream(severeSink);
		}
	}
}

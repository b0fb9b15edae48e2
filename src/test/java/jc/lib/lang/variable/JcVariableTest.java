/*
 * Checks value parsing helpers with defaults, plural phrasing, and a lazy initializer that runs
 * its setup once and records failures.
 */
package jc.lib.lang.variable;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import jc.lib.lang.exception.handling.JcEExceptionHandling;

class JcVariableTest {

	@Test
	void parsesValuesAndPlurals() {
		// The German yes is accepted as true.
		assertTrue(JcUBool.parse("ja"));
		assertFalse(JcUBool.parse("nein", true));
		assertTrue(JcUBool.parse("maybe", true)); // unknown text gives the default
		// parseR returns null where parse would fall back to a default.
		assertNull(JcUBool.parseR("maybe"));
		assertEquals(Byte.valueOf((byte) 7), JcUByte.of("7"));
		assertEquals(300, JcUShort.parse("300"));
		assertEquals(-1, JcUInt.parse("x", -1));
		assertEquals(1, JcUInt.compareTo(null, 1)); // null sorts last
		assertEquals(-1, JcULong.compare(1L, 3L));
		assertEquals(1.5f, JcUFloat.parse("1.5"));
		// The comparison uses a tolerance, so the rounding error in 0.1 + 0.2 still counts as
		// equal.
		assertTrue(JcUDouble.equalsThr(0.1 + 0.2, 0.3));
		assertEquals("1 file", JcUPlural.files(1));
		// An adjective goes between the count and the noun.
		assertEquals("3 empty files", JcUPlural.files(3, "empty"));
		assertEquals("0 directories", JcUPlural.directories(0));
	}

	@Test
	void lazyInitRunsOnceAndHandlesErrors() {
		final int[] runs = { 0 };
		// The setup gets a holder and stores its value there; runs counts the calls, so v1 and v2
		// show how often it ran.
		final JcLazyInit<String> li = new JcLazyInit<>(p -> p.setValue("v" + ++runs[0]));
		assertFalse(li.didRun());
		assertEquals("v1", li.getValue());
		assertEquals("v1", li.getValue());
		// true forces another run, which stores v2.
		assertEquals("v2", li.getValue(true));
		final JcLazyInit<String> failing = new JcLazyInit<>(p -> { throw new IOException("no"); }, JcEExceptionHandling.THROW);
		// With THROW set, plain getValue still gives null and marks the failure, while
		// getValue(true, true) throws a RuntimeException.
		assertNull(failing.getValue());
		assertTrue(failing.didFail());
		assertThrows(RuntimeException.class, () -> failing.getValue(true, true));
	}
}

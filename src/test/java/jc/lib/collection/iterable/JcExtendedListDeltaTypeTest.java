/*
 * Checks how a basic list delta maps to an extended delta type and which colour each extended type
 * reports.
 */
package jc.lib.collection.iterable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class JcExtendedListDeltaTypeTest {

	@Test
	void classifiesDeltasWithColours() {
		// An EQUAL delta whose old and new items differ becomes CHANGED, shown in orange. With
		// equal items it stays EQUAL.
		final JcExtendedListDeltaType changed = JcExtendedListDeltaType.of(new JcListDelta<>(JcListDeltaType.EQUAL, "a", "b"));
		assertEquals(JcExtendedListDeltaType.CHANGED, changed);
		assertEquals(Color.ORANGE, changed.getColor());
		assertEquals(JcExtendedListDeltaType.EQUAL, JcExtendedListDeltaType.of(new JcListDelta<>(JcListDeltaType.EQUAL, "a", "a")));
		assertEquals(JcExtendedListDeltaType.OLD_MISSING, JcExtendedListDeltaType.of(new JcListDelta<>(JcListDeltaType.OLD_MISSING, "a", null)));
		assertEquals(JcExtendedListDeltaType.NEW_ADDED, JcExtendedListDeltaType.of(new JcListDelta<>(JcListDeltaType.NEW_ADDED, null, "a")));
		assertEquals(Color.RED, JcExtendedListDeltaType.OLD_MISSING.getColor());
		// OLD_MISSING is red, while NEW_ADDED reuses the colour of the basic NEW_ADDED type.
		assertEquals(JcListDeltaType.NEW_ADDED.getColor(), JcExtendedListDeltaType.NEW_ADDED.getColor());
	}

}

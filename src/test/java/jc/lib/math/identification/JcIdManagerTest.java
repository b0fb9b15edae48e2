/*
 * Checks the per-class id registry: two requests for one class give distinct ids that map back to
 * it, registering an id for a class with no ids is ignored, an unregistered id still maps to the
 * global pool class, and an id never given out maps to null.
 */
package jc.lib.math.identification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class JcIdManagerTest {

	@Test
	void idsPerClass() {
		final long a = JcIdManager.getUniqueIdForClass(JcIdManagerTest.class);
		final long b = JcIdManager.getUniqueIdForClass(JcIdManagerTest.class);
		assertNotEquals(a, b);
		assertEquals(JcIdManagerTest.class, JcIdManager.getClassById(a));
		JcIdManager.registerId(Integer.class, 4711L); // no ids for this class yet: ignored
		assertNull(JcIdManager.getClassById(4711L));
		JcIdManager.registerId(JcIdManagerTest.class, 4711L);
		assertEquals(JcIdManagerTest.class, JcIdManager.getClassById(4711L));
		JcIdManager.unregisterId(JcIdManagerTest.class, 4711L);
		assertEquals(JcIdManager.GlobalPool.class, JcIdManager.getClassById(4711L), "still known globally");
		assertNull(JcIdManager.getClassById(-1L));
	}
}

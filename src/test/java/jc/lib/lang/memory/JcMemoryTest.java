/*
 * Checks memory size units, the splitting of an allocation into chunks, raw int reads and writes
 * on byte arrays, and the JcUnsafe array and memory types.
 */
package jc.lib.lang.memory;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JcMemoryTest {

	@Test
	void sizesAllocationAndUnsafe() throws Exception {
		assertEquals(1024L * 1024, JcEMemorySizeCategory.MEGA.Factor);
		// 3.5 MB is shown as 3 MB, so the fraction is dropped.
		assertEquals("3 MB", JcEMemorySizeCategory.MEGA.toStr(3.5 * 1024 * 1024));

		// Three chunks are needed, since two chunks of at most 4096 bytes hold only 8192 of the
		// 10000.
		final byte[][] chunks = JcUMemory.allocateBytes(10_000, 4096);
		assertEquals(3, chunks.length);
		assertEquals(10_000, chunks[0].length + chunks[1].length + chunks[2].length);

		final byte[] buffer = new byte[8];
		JcUUnsafe.writeInt(buffer, 0, Integer.MAX_VALUE);
		// Reading offset 0 after writing offset 1 still gives MAX_VALUE, so offsets count whole
		// ints and the 8-byte buffer holds two of them.
		JcUUnsafe.writeInt(buffer, 1, Integer.MIN_VALUE);
		assertEquals(Integer.MAX_VALUE, JcUUnsafe.readInt(buffer, 0));
		assertEquals(Integer.MIN_VALUE, JcUUnsafe.readInt(buffer, 1));
		JcUUnsafe.writeIntLE(buffer, 0, 0x01020304);
		// Little-endian writes the lowest byte first, so 0x01020304 is stored as 4, 3, 2, 1.
		assertArrayEquals(new byte[] { 4, 3, 2, 1 }, java.util.Arrays.copyOf(buffer, 4));

		// New slots hold null until they are set.
		final JcUnsafeArray<String> array = new JcUnsafeArray<>(String.class, 3);
		array.set(1, "one");
		assertEquals("one", array.get(1));
		assertNull(array.get(0));
		try (JcUnsafeMemory m = new JcUnsafeMemory(1024)) { m.close(); } // allocated and freed once, though closed twice
	}
}

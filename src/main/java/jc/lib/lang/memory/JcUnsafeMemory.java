/*
 * Owns a block of native memory allocated off the Java heap on construction and released by close,
 * which then zeroes the stored address.
 */
package jc.lib.lang.memory;

import java.io.Closeable;
import java.io.IOException;

public class JcUnsafeMemory implements Closeable {
	private long mMemoryPointer;

	public JcUnsafeMemory(long pBytes) {
		this.mMemoryPointer = JcUUnsafe.UNSAFE.allocateMemory( pBytes );
	}

	@Override
	public void close() throws IOException {
		JcUUnsafe.UNSAFE.freeMemory( this.mMemoryPointer ); // freeing address 0 does nothing
		this.mMemoryPointer = 0;
	}
}

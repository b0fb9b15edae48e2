/*
 * Adapts a JcByteBuffer to OutputStream: single bytes and array ranges both go to the buffer's
 * write(byte[], int, int).
 */
package jc.lib.io.bytes.buffer;

import java.io.OutputStream;

/** Writes into a {@link JcByteBuffer}. */
public class JcByteBufferOutputStream extends OutputStream {

	private final JcByteBuffer mBuffer;

	public JcByteBufferOutputStream(final JcByteBuffer pBuffer) {
		mBuffer = pBuffer;
	}

	@Override
	public void write(final int pByte) {
		// The cast keeps only the low eight bits, as OutputStream.write(int) requires.
		mBuffer.write(new byte[] { (byte) pByte }, 0, 1);
	}

	@Override
	public void write(final byte[] pBuffer, final int pOffset, final int pLength) {
		mBuffer.write(pBuffer, pOffset, pLength);
	}
}

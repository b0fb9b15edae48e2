/*
 * InputStream over a JcByteBuffer with a read position of its own, starting at 0, so each stream
 * reads the buffer independently.
 */
package jc.lib.io.bytes.buffer;

import java.io.InputStream;

/** Reads a {@link JcByteBuffer} from its start; keeps its own read position. */
public class JcByteBufferInputStream extends InputStream {

	private final JcByteBuffer	mBuffer;
	private int					mReadPosition	= 0;

	public JcByteBufferInputStream(final JcByteBuffer pBuffer) {
		mBuffer = pBuffer;
	}

	@Override
	public int read() {
		// Returns -1 when waitForAvailableData reports nothing at the position.
		if (mBuffer.waitForAvailableData(mReadPosition) == false) return -1;
		return mBuffer.getByte(mReadPosition++);
	}

	@Override
	public int read(final byte[] pBuffer, final int pOffset, final int pLength) {
		final int ret = mBuffer.read(mReadPosition, pBuffer, pOffset, pLength);
		// Only a positive count moves the position.
		if (ret > 0) mReadPosition += ret;
		return ret;
	}

	@Override
	public int available() {
		return mBuffer.getAvailableBytes(mReadPosition);
	}
}

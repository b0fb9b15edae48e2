/*
 * Copies bytes from an input stream to an output stream in fixed-size chunks, one chunk per call
 * from the loop in JcTransfer.run. Without a byte count the transfer runs until the input reports
 * end of stream; with one it stops once that many bytes are done.
 */
package jc.lib.io.transfer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jc.lib.io.stream.JcUStream;
import jc.lib.observer.JcIProgressListener;

public class JcByteTransfer extends JcTransfer {

	/**
	 * 200 * 1024 = 204800 bytes read per call at most.
	 */
	private final int mBufferSize = 200 * 1024; //TODO from CONFIG + in MB
	private final byte[] mBuffer = new byte[mBufferSize];

	private final InputStream mInputStream;
	private final OutputStream mOutputStream;

	public JcByteTransfer(JcIProgressListener<?> pListener, InputStream pInputStream, OutputStream pOutputStream) {
		super(pListener);
		mInputStream = pInputStream;
		mOutputStream = pOutputStream;
	}

	public JcByteTransfer(JcIProgressListener<?> pListener, InputStream pInputStream, OutputStream pOutputStream, long pBytesToTransfer) {
		super(pListener, pBytesToTransfer);
		mInputStream = pInputStream;
		mOutputStream = pOutputStream;
	}

	@Override
	protected long transfer(long pDone) throws IOException {
		// The read is capped at the bytes still due, e.g. total 300000 with 204800 done reads at
		// most 95200; the cast to int cannot overflow because the minimum never exceeds the buffer
		// size.
		final int bytesRead = mInputStream.read(mBuffer, 0, (int) Math.min(mBufferSize, mTotal - pDone)); // mTotal: Long.MAX_VALUE if continuous
		// Passing -1 through tells JcTransfer.run to leave its loop.
		if (bytesRead == -1) {
			return -1;
		}
		mOutputStream.write(mBuffer, 0, bytesRead);
		return bytesRead;
	}

	@Override
	public void closeChannels() {
		System.out.print("Closing channels... ");
		JcUStream.close(mInputStream, mOutputStream);
		System.out.println("OK");
	}

}

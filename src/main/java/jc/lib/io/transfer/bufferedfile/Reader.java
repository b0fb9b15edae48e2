/*
 * Produces the packets of a file copy on its own thread: it reads the source file in chunks into
 * the shared PacketQ, blocking while the queue is full, and the Writer takes them. The Writer
 * stops at the byte total, or throws if END comes first.
 */
package jc.lib.io.transfer.bufferedfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import jc.lib.io.JcDataPacket;
import jc.lib.io.stream.JcUStream;

/** Reads a file in chunks of {@link JcBufferedFileTransfer#BUFFER_SIZE} into the queue, then puts {@link PacketQ#END}. */
class Reader implements Runnable {

	private final FileInputStream	mStream;
	private final long				mTotal;
	private final PacketQ			mQueue;

	Reader(final File pFile, final PacketQ pQueue) throws FileNotFoundException {
		mStream = new FileInputStream(pFile);
		mTotal = pFile.length();
		mQueue = pQueue;
	}

	Thread runInNewThread() {
		final Thread t = new Thread(this, "BufferedFileTransfer.Reader");
		t.start();
		return t;
	}

	@Override
	public void run() {
		try {
			long done = 0;
			while (done < mTotal) {
				// Each chunk is the smaller of BUFFER_SIZE and the bytes left; with a 4-byte
				// buffer, a 10-byte file gives 4, 4, 2.
				final byte[] buf = new byte[(int) Math.min(JcBufferedFileTransfer.BUFFER_SIZE, mTotal - done)];
				final int read = mStream.readNBytes(buf, 0, buf.length);
				if (read < 1) break;
				mQueue.put(new JcDataPacket(buf, read));
				done += read;
			}
		} catch (final IOException | InterruptedException e) {
			e.printStackTrace();
		} finally {
			// This runs after a failed or short read too, so END reaches the Writer in those
			// cases.
			close();
			try {
				mQueue.put(PacketQ.END); // waits for room, as the writer waits for the end
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	void close() {
		JcUStream.close(mStream);
	}
}

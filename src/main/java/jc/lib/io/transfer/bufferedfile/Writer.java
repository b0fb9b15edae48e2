package jc.lib.io.transfer.bufferedfile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jc.lib.io.JcDataPacket;
import jc.lib.io.stream.JcUStream;

/** Writes the packets of the queue into a file until the total is reached. */
class Writer {

	private final FileOutputStream	mStream;
	private final PacketQ			mQueue;
	private final long				mTotal;
	private long					mWritten	= 0;

	Writer(final File pFile, final PacketQ pQueue, final long pTotal) throws FileNotFoundException {
		mStream = new FileOutputStream(pFile);
		mQueue = pQueue;
		mTotal = pTotal;
	}

	/** Blocks until all bytes are written; throws if the reader ends early. */
	void run() {
		try {
			while (mWritten < mTotal) {
				final JcDataPacket p = mQueue.take();
				if (p == PacketQ.END) throw new IllegalStateException("Source ended after " + mWritten + " of " + mTotal + " bytes!");
				mStream.write(p.mBytes, p.mOffset, p.mLength);
				mWritten += p.mLength;
			}
		} catch (final IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	long getTotalWrittenBytes() {
		return mWritten;
	}

	void close() {
		JcUStream.close(mStream);
	}
}

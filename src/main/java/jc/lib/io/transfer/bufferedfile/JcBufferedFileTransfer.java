package jc.lib.io.transfer.bufferedfile;

import java.io.File;
import java.io.FileNotFoundException;

import jc.lib.io.transfer.JcTransfer;
import jc.lib.observer.JcIProgressListener;

/**
 * Moves a file by having a Reader thread fill a bounded PacketQ while a Writer drains it on the
 * calling thread. The first transfer call starts the reader, runs the writer, and in MOVE mode
 * closes both ends and deletes the source afterwards.
 */
public class JcBufferedFileTransfer extends JcTransfer {

	/**
	 * 20971520 bytes is 20 MiB.
	 */
	public static int BUFFER_SIZE = 20971520;
	/**
	 * Capacity handed to the PacketQ shared by reader and writer.
	 */
	public static int ELEMENTS_IN_QUEUE = 100;

	final PacketQ mQueue;
	public final File mSourceFile;

	final Reader mReader;
	private boolean mReaderRunning = false;
	public final File mTargetFile;
	final Writer mWriter;
	private final Emode mMode;
	private final long mTotalSize;

	public JcBufferedFileTransfer(File pSource, File pTarget, JcIProgressListener<?> pListener, Emode pMode) throws FileNotFoundException {
		super(pListener, pSource.length());
		mQueue = new PacketQ(ELEMENTS_IN_QUEUE);
		mSourceFile = pSource;
		mReader = new Reader(mSourceFile, mQueue);
		mTotalSize = mSourceFile.length();
		mTargetFile = pTarget;
		mWriter = new Writer(mTargetFile, mQueue, mTotalSize);
		mMode = pMode;
	}

	@Override
	public String toString() {
		return "[" + mSourceFile.getName() + " -> " + mTargetFile.getParent() + "]";
	}

	@Override
	protected void closeChannels() {
		mReader.close();
		mWriter.close();
	}

	@Override
	protected long transfer(long pDone) {
		// The flag makes sure only one reader thread is started, however often transfer is called.
		if (mReaderRunning == false) {
			mReaderRunning = true;
			mReader.runInNewThread();
		}
		mWriter.run();
		// The value returned is the writer's running total, not the bytes of this call.
		final long totalDone = mWriter.getTotalWrittenBytes();
		if (mMode == Emode.MOVE) {
			// Channels are closed before deleting so the source is no longer held open;
			// closeChannels will run again from JcTransfer.run.
			closeChannels();
			System.out.print("Deleting " + mSourceFile + "... ");
			System.out.println(mSourceFile.delete() ? "OK" : "ERROR");
		}
		return totalDone;
	}
}

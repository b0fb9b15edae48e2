/*
 * Drives a chunked byte transfer on its own thread: subclasses move one chunk per transfer call
 * and close their channels in closeChannels. The run loop adds each chunk to mDone, reports
 * progress to an optional listener, and ends on -1, when the total is reached in fixed-size mode,
 * or after stop clears the run flag. Channels are closed on both normal and failing paths before
 * FINISH or EXCEPTION is reported.
 */
package jc.lib.io.transfer;

import java.io.IOException;

import jc.lib.lang.thread.JcIThread;
import jc.lib.observer.JcEProgressType;
import jc.lib.observer.JcIProgressListener;

public abstract class JcTransfer implements JcIThread {

	public enum Emode {
		$INVALID$, COPY, MOVE, DELETE_DIR
	}

	public interface IJcTransferListener {

		void iJcTransfer_started(long pTotalBytes);

		void iJcTransfer_progress(long pDoneBytes, long pTotalBytes);

		void iJcTransfer_complete();

		void iJcTransfer_exception(Exception e);
	
	}

	final JcIProgressListener<?> mListener;
	
	final long mTotal;
	/**
	 * Volatile so that stop, called from another thread, is seen by the loop in run.
	 */
	private volatile boolean mMayRun = false;
	/**
	 * True when no byte count was given; the loop then ignores mTotal and runs until -1 or stop.
	 */
	final boolean mIsContinuous;
	long mDone = 0;

	private Thread mWorkingThread;

	protected JcTransfer(JcIProgressListener<?> pListener) {
		mListener = pListener;
		// Long.MAX_VALUE marks an open-ended transfer; subclasses may use it as an unbounded
		// remaining count.
		mTotal = Long.MAX_VALUE;
		mIsContinuous = true;
	}

	protected JcTransfer() {
		this(null);
	}
	
	protected JcTransfer(JcIProgressListener<?> pListener, long pBytesToTransfer) {
		mListener = pListener;
		mTotal = pBytesToTransfer;
		mIsContinuous = false;
	}

	protected JcTransfer(long pBytesToTransfer) {
		this(null, pBytesToTransfer);
	}

	/**
	 * @param pDone amount of bytes already copied
	 * @return amount of bytes just copied, or -1 if end of stream
	 * @throws IOException
	 */
	protected abstract long transfer(long pDone) throws IOException;
	
	/**
	 * needs to contain calls to JcUStream.close(channel) for all used channels
	 */
	protected abstract void closeChannels();
	
	@Override
	public void run() {
		// Set here rather than in the constructor, so the flag is true for each new run.
		mMayRun = true;
		try {
			if (mListener != null)
				mListener.update_frequent(0, mTotal);
			while (mMayRun) {
				final long bytesRead = transfer(mDone);
				if (bytesRead == -1) {
					break;
				}
				mDone += bytesRead;
				if (mListener != null)
					mListener.update_frequent(mDone, mTotal);
				// In fixed-size mode reaching or passing the total ends the loop even if the
				// source has more bytes.
				if (mIsContinuous == false) {
					if (mDone >= mTotal)
						break;
				}
			}
			closeChannels();
			if (mListener != null)
				mListener.update(JcEProgressType.FINISH, mDone, mTotal);
		} catch (final Exception e) {
			// Any exception, including ones thrown by the listener, lands here; channels are
			// closed and the listener gets EXCEPTION with the bytes done so far.
			closeChannels();
			if (mListener != null)
				mListener.update(JcEProgressType.EXCEPTION, mDone, mTotal, null, e);
			e.printStackTrace();
		}
	}

	@Override
	public Thread runInNewThread() {
		mWorkingThread = new Thread(this);
		mWorkingThread.setName("FileTransfer");
		mWorkingThread.start();
		return mWorkingThread;
	}

	@Override
	public Thread stop() {
		// Only clears the flag; the chunk in progress finishes, then the loop exits, closes
		// channels and reports FINISH.
		mMayRun = false;
		return mWorkingThread;
	}

	@Override
	public Thread stopNotify() {
		stop();
		return mWorkingThread;
	}

}

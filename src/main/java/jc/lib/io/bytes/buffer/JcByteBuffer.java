/*
 * Provides a growable in-memory byte store built from fixed-size frames. It has one write
 * position, and any number of readers each pass their own read position. The package-private write
 * appends into frames allocated on demand, advances mWritePosition, wakes waiting readers and
 * fires EVENT_BYTES_AVAILABLE. Readers (read, getByte and input streams from createInputStream)
 * derive the frame index and offset from the absolute position. With block-on-empty set, readers
 * wait in 300 ms slices until data arrives or reading is marked completed; otherwise they get -1
 * at the end. close and readFromStream both mark reading completed so that waiters leave.
 */
package jc.lib.io.bytes.buffer;

import java.io.IOException;
import java.io.InputStream;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.java.lang.exceptions.io.stream.JcXStreamClosedException;
import jc.lib.lang.thread.JcThreadSyncObject;
import jc.lib.lang.thread.event.JcEvent;
import jc.lib.lang.variable.JcUArray;
import jc.lib.math.JcUMath;

/** This class will serve as a buffer allowing to write data into it and read it out again later.
 */
public class JcByteBuffer implements AutoCloseable {

	public final JcEvent<JcByteBuffer>		 EVENT_BYTES_AVAILABLE	= new JcEvent<>();
	private final JcArrayList<byte[]>		 mFrameList			  = new JcArrayList<>();
	private final JcByteBufferOutputStream	 mOutputStream = new JcByteBufferOutputStream(this);
	/**
	 * Position p lives in frame p / mFrameSize at offset p % mFrameSize; with 20480, position
	 * 25000 is frame 1, offset 4520.
	 */
	private final int						 mFrameSize;
	/**
	 * This is volatile so readers on other threads see the growing total; it is also the count of
	 * valid bytes.
	 */
	private volatile int					 mWritePosition			= 0;
	private boolean							 mClosed					= false;
	private final JcThreadSyncObject		 mReadBlockSync				= new JcThreadSyncObject();
	private boolean							 mReadCompleted				= false;
	private boolean							 mBlockOnEmpty				= false;

	public JcByteBuffer(int pFrameSize) {
		if (pFrameSize < 1) throw new IllegalArgumentException("Frame size must be > 0!");
		this.mFrameSize = pFrameSize;
	}

	public JcByteBuffer() {
		this(20480);
	}

	public void resetWritePosition() {
		// Frames are not freed; later writes overwrite them from frame 0 onward.
		this.mWritePosition = 0;
	}

	public JcByteBufferInputStream createInputStream() {
		return new JcByteBufferInputStream(this);
	}

	public JcByteBufferOutputStream getOutputStream() {
		return this.mOutputStream;
	}

	public int getTotalBytes() {
		return this.mWritePosition;
	}

	public int getAvailableBytes(int pReadPosition) {
		// This can be negative when a reader is past the write position, and waitForAvailableData
		// treats that as empty.
		return this.mWritePosition - pReadPosition;
	}

	public boolean isClosed() {
		return this.mClosed;
	}

	public void ensureNotClosed() throws JcXStreamClosedException {
		if (this.mClosed) throw new JcXStreamClosedException("JcByteBuffer is closed!");
	}

	/** Prevents read(..) from returning -1 when there are no data, but attempts to wait for some to appear in the buffer */
	public void setBlockReadOnEmpty() {
		this.mBlockOnEmpty = true;
	}

	public void setReadCompleted() {
		this.mReadCompleted = true;
		this.mReadBlockSync.notifyAllThreads();
	}

	public boolean isReadCompleted() {
		return this.mReadCompleted;
	}

	public boolean waitForAvailableData(int pReadPosition) {
		while (getAvailableBytes(pReadPosition) <= 0) {
			// Without blocking this returns at once, and with blocking it returns once reading is
			// completed. Each wait lasts at most 300 ms before the check repeats.
			if (this.mBlockOnEmpty == false || this.mReadCompleted) return false;
			this.mReadBlockSync.waitForNotify(300L);
		}
		return true;
	}

	void write(byte[] pBuffer, int pOffset, int pLength) {
		JcUArray.ensureValidAccess(pBuffer, pOffset, pLength);
		ensureNotClosed();
		int done = 0;
		do {
			final int frameIndex = this.mWritePosition / this.mFrameSize;
			byte[] frame;
			if (this.mFrameList.getItemCount() <= frameIndex) {
				final byte[] newFrame = new byte[this.mFrameSize];
				this.mFrameList.addItem(newFrame);
				frame = newFrame;
			} else frame = this.mFrameList.getItem(frameIndex);
			final int posInFrame = this.mWritePosition % this.mFrameSize;
			final int bytesLeftInFrame = this.mFrameSize - posInFrame;
			// With frame size 10, position 8 and 5 bytes, the first pass copies 2 into frame 0 and
			// the second copies 3 into a new frame 1, leaving the position at 13.
			final int toDo = Math.min(pLength - done, bytesLeftInFrame);
			System.arraycopy(pBuffer, pOffset + done, frame, posInFrame, toDo);
			done += toDo;
			this.mWritePosition += toDo;
		} while (done < pLength);
		// The notify comes after the position update, so woken readers see the new bytes.
		this.mReadBlockSync.notifyAllThreads();
		this.EVENT_BYTES_AVAILABLE.triggerInOwnThread(this);
	}

	public int read(int pReadPosition, byte[] pBuffer, int pOffset, int pLength) {
		if (pLength < 0) throw new IllegalArgumentException("Length must be > 0!");
		if (pLength == 0) return 0;
		// The wait comes before the closed check. After close, a reader with nothing left gets -1,
		// but one with unread bytes gets the closed exception.
		if (waitForAvailableData(pReadPosition) == false) return -1;
		ensureNotClosed();
		int done = 0;
		int readPos = pReadPosition;
		final int bytesLeftToRead = this.mWritePosition - readPos;
		// The loop ends once min(pLength, available) bytes are copied. With frame size 10, write
		// position 13, a read at 8 and a length of 10: 2 bytes come from frame 0 and 3 from frame
		// 1, and 5 is returned.
		final int bytesToCopy = Math.min(pLength, this.mWritePosition - readPos);
		do {
			final int frameIndex = readPos / this.mFrameSize;
			final byte[] frame = this.mFrameList.getItem(frameIndex);
			final int posInFrame = readPos % this.mFrameSize;
			final int bytesLeftInFrame = this.mFrameSize - posInFrame;
			final int bytesLeftToCopy = pLength - done;
			final int toDo = JcUMath.minInt(bytesLeftToCopy, bytesLeftInFrame, this.mWritePosition - readPos);
			System.arraycopy(frame, posInFrame, pBuffer, pOffset + done, toDo);
			done += toDo;
			readPos += toDo;
		} while (done < bytesToCopy);
		return done;
	}

	public int getByte(int pReadPosition) {
		if (waitForAvailableData(pReadPosition) == false) return -1;
		final int frameIndex = pReadPosition / this.mFrameSize;
		final byte[] frame = this.mFrameList.getItem(frameIndex);
		final int posInFrame = pReadPosition % this.mFrameSize;
		return frame[posInFrame] & 0xFF; // 0..255, so 0xFF is not the -1 of "no data"
	}

	public byte[] getFrame(int pFrameIndex) {
		return this.mFrameList.getItem(pFrameIndex);
	}

	public int readFromStream(InputStream pIs, int pMaxBytes) throws IOException {
		final byte[] buf = new byte[this.mFrameSize];
		int done = 0;
		try {
			do {
				// -1 means no limit. Each read asks for at most one frame; with a frame of 20480
				// and a maximum of 30000 it asks for 20480, then 9520.
				final int readBytes = pMaxBytes == -1 ? this.mFrameSize : Math.min(this.mFrameSize, pMaxBytes - done);
				final int bytes = pIs.read(buf, 0, readBytes);
				if (bytes == -1) break;
				write(buf, 0, bytes);
				done += bytes;
			} while (pMaxBytes == -1 || done < pMaxBytes);
		} finally {
			// Completion is marked even when the stream throws, so blocked readers stop waiting.
			setReadCompleted();
		}
		return done;
	}

	public int readFromStream(InputStream pIs) throws IOException {
		return readFromStream(pIs, -1);
	}

	public byte[] getAllData() {
		final byte[] ret = new byte[getTotalBytes()];
		int done = 0;
		int frameIndex = 0;
		final int maxPos = this.mWritePosition;
		while (done < maxPos) {
			final byte[] frame = this.mFrameList.getItem(frameIndex);
			// Only the last frame is partial: for 25000 bytes with frame 20480, frame 0 gives
			// 20480 and frame 1 gives 4520.
			final int totalLeft = maxPos - frameIndex * this.mFrameSize;
			final int maxBytes = Math.min(totalLeft, this.mFrameSize);
			System.arraycopy(frame, 0, ret, done, maxBytes);
			done += maxBytes;
			frameIndex++;
		}
		return ret;
	}

	@Override
	public void close() {
		this.mClosed = true;
		// The blocking flag is cleared as well, so every later wait returns instead of sleeping.
		this.mBlockOnEmpty = false;
		setReadCompleted();
	}

	@Override
	public String toString() {
		final byte[] buf = this.mFrameList.getItemCount() < 1 ? null : this.mFrameList.getItem(0);
		// The content is not decoded; the text between the brackets is empty whenever a frame
		// exists.
		String msg = buf == null ? "[null]" : new String();
		return "JcByteBuffer wp=" + this.mWritePosition + "<" + msg + ">";
	}
}

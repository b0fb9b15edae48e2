/*
 * Copies one file to another through NIO FileChannels, moving up to 1 MiB per call from
 * JcTransfer.run. The total is the source length at construction, and the base loop stops once
 * that many bytes are done.
 */
package jc.lib.io.transfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import jc.lib.io.stream.JcUStream;
import jc.lib.observer.JcIProgressListener;

public class JcFileTransfer extends JcTransfer {

	public final File mSourceFile;
	public final File mTargetFile;

	final FileChannel mSource;
	final FileChannel mTarget;
	long mMaxBlockSize;

	public JcFileTransfer(File pSource, File pTarget, JcIProgressListener<Object> pListener) throws FileNotFoundException {
		super(pListener, pSource.length());
		mSourceFile = pSource;
		mTargetFile = pTarget;
		// Any existing target is deleted before the output stream is opened.
		if (mTargetFile.exists())
			mTargetFile.delete();
		mSource = new FileInputStream(pSource).getChannel();
		mTarget = new FileOutputStream(pTarget).getChannel();
		// Block size is 1 MiB or the whole file if smaller; for an empty source it is 0,
		// transferTo returns 0 and the loop ends at once since 0 >= 0.
		mMaxBlockSize = Math.min(1024 * 1024, mTotal);
	}

	@Override
	protected long transfer(long pDone) throws IOException {
		// pDone is used as the source position, so each call continues where the previous one
		// ended; the return value is the bytes moved in this call.
		return mSource.transferTo(pDone, mMaxBlockSize, mTarget);
	}

	@Override
	protected void closeChannels() {
		JcUStream.close(mSource, mTarget);
	}

	@Override
	public String toString() {
		return "[" + mSourceFile.getName() + " -> " + mTargetFile.getParent() + "]";
	}
}

/*
 * Sends every byte written and every flush to all currently registered PrintStreams, so one output
 * can reach several targets at once.
 */
package jc.lib.io.stream.split;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.CopyOnWriteArrayList;

/** An OutputStream that copies everything written to it to each registered PrintStream. */
public class JcSplitPrintStream extends OutputStream {

	/**
	 * The copy-on-write list lets streams be added or removed while another thread writes; each
	 * write loops over a snapshot of the list.
	 */
	private final CopyOnWriteArrayList<PrintStream> mStreams = new CopyOnWriteArrayList<>();

	public void addPrintStream(final PrintStream pStream) {
		mStreams.add(pStream);
	}

	public void removePrintStream(final PrintStream pStream) {
		mStreams.remove(pStream);
	}

	@Override
	public void write(final int pByte) {
		for (final PrintStream s : mStreams) s.write(pByte);
	}

	@Override
	public void write(final byte[] pBuffer, final int pOffset, final int pLength) {
		for (final PrintStream s : mStreams) s.write(pBuffer, pOffset, pLength);
	}

	@Override
	public void flush() {
		for (final PrintStream s : mStreams) s.flush();
	}
}

/*
 * Copies and moves a file of 5 MB plus 7 seeded random bytes with three transfer classes, and
 * checks the bytes and the progress events each reports. Every event goes into mEvents in arrival
 * order, so the tests assert on positions in that list. The last two tests shrink the source after
 * the transfer is set up and expect an EXCEPTION event. The last test also lowers the buffered
 * transfer's static buffer size and queue length and restores them in finally, because they apply
 * to every instance.
 */
package jc.lib.io.transfer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.io.transfer.JcTransfer.Emode;
import jc.lib.io.transfer.bufferedfile.JcBufferedFileTransfer;
import jc.lib.observer.JcEProgressType;
import jc.lib.observer.JcIProgressListener;

class JcTransferTest {

	@TempDir
	Path mDir;

	private final ArrayList<String> mEvents = new ArrayList<>();
	/**
	 * Records each event as its type and second argument joined by a space.
	 */
	private final JcIProgressListener<Object> mListener = (t, d, a, m, e) -> mEvents.add(t + " " + d);

	private byte[] makeSource(final File pFile) throws IOException {
		// 5 MB plus 7 bytes gives five full 1 MB steps and a short rest; seed 1 makes the content
		// the same on every run.
		final byte[] data = new byte[5 * 1024 * 1024 + 7];
		new Random(1).nextBytes(data);
		Files.write(pFile.toPath(), data);
		return data;
	}

	@Test
	void fileTransferCopiesWithProgress() throws Exception {
		final File src = mDir.resolve("src.bin").toFile(), dst = mDir.resolve("dst.bin").toFile();
		final byte[] data = makeSource(src);
		final JcFileTransfer t = new JcFileTransfer(src, dst, mListener);
		// join waits for the transfer thread, so the checks below see its final state.
		t.runInNewThread().join();
		assertArrayEquals(data, Files.readAllBytes(dst.toPath()));
		assertEquals(8, mEvents.size()); // 0, 1..5 MB, the 7 bytes, FINISH
		// Event 1 comes after the first 1 MB: 1024 × 1024 = 1048576.
		assertEquals("PROGRESS_FREQUENT 1048576", mEvents.get(1));
		assertEquals("FINISH " + data.length, mEvents.get(7));
		// Both ends are closed once the transfer thread has ended.
		assertFalse(t.mSource.isOpen() || t.mTarget.isOpen());
	}

	@Test
	void byteTransferStopsAtItsByteCount() {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Only 300000 of the 500000 bytes are copied; the byte count ends the copy, not the end of
		// input.
		new JcByteTransfer(mListener, new ByteArrayInputStream(new byte[500_000]), out, 300_000).run();
		assertEquals(300_000, out.size());
		assertEquals("FINISH 300000", mEvents.get(mEvents.size() - 1));
	}

	@Test
	void bufferedTransferCopiesAndMoves() throws Exception {
		final File src = mDir.resolve("src.bin").toFile(), copy = mDir.resolve("copy.bin").toFile(), moved = mDir.resolve("moved.bin").toFile();
		final byte[] data = makeSource(src);
		new JcBufferedFileTransfer(src, copy, mListener, Emode.COPY).run();
		assertArrayEquals(data, Files.readAllBytes(copy.toPath()));
		assertTrue(src.exists());
		new JcBufferedFileTransfer(copy, moved, mListener, Emode.MOVE).run();
		assertArrayEquals(data, Files.readAllBytes(moved.toPath()));
		assertFalse(copy.exists());
		// Events of both runs share one list; positions 4 and 5 hold the full length before and at
		// FINISH.
		assertEquals("PROGRESS_FREQUENT " + data.length, mEvents.get(4));
		assertEquals("FINISH " + data.length, mEvents.get(5));
	}

	@Test
	void bufferedTransferReportsShrunkSource() throws Exception {
		final File src = mDir.resolve("src.bin").toFile(), dst = mDir.resolve("dst.bin").toFile();
		makeSource(src);
		final JcBufferedFileTransfer t = new JcBufferedFileTransfer(src, dst, mListener, Emode.MOVE);
		// Shrinks the file after the transfer was built, so the file is now shorter than the
		// transfer expects.
		try (RandomAccessFile f = new RandomAccessFile(src, "rw")) {
			f.setLength(100); // the reader reaches the end early
		}
		t.run();
		assertEquals(JcEProgressType.EXCEPTION.name() + " 0", mEvents.get(1));
		assertTrue(src.exists()); // not moved
	}

	@Test
	void bufferedTransferToASlowTargetReportsShrunkSource() throws Exception {
		final File src = mDir.resolve("src.bin").toFile(), slow = mDir.resolve("slow").toFile();
		makeSource(src);
		// A named pipe takes writes only as its reader reads, so the writer blocks; mkfifo needs a
		// Unix-like system.
		new ProcessBuilder("mkfifo", slow.getPath()).start().waitFor(); // a target that takes data only when its reader reads
		// The static settings are saved here and restored in finally, so other tests keep the
		// defaults.
		final int size = JcBufferedFileTransfer.BUFFER_SIZE, count = JcBufferedFileTransfer.ELEMENTS_IN_QUEUE;
		// 1 MB packets and a queue of one.
		JcBufferedFileTransfer.BUFFER_SIZE = 1024 * 1024;
		JcBufferedFileTransfer.ELEMENTS_IN_QUEUE = 1;
		final Thread target = new Thread(() -> {
			try (InputStream in = new FileInputStream(slow)) {
				Thread.sleep(500); // the source is read to its end while the target waits
				while (in.read(new byte[65536]) > 0) {}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		});
		target.start();
		try {
			final JcBufferedFileTransfer t = new JcBufferedFileTransfer(src, slow, mListener, Emode.COPY);
			try (RandomAccessFile f = new RandomAccessFile(src, "rw")) {
				f.setLength(2 * 1024 * 1024); // 2 packets: one is written, one waits in the full queue
			}
			// Runs on its own thread so a hang shows up as a failed check after 10 s instead of a
			// stuck test.
			final Thread run = t.runInNewThread();
			run.join(10000);
			// The transfer must end even though the slow target has not taken all the data.
			assertFalse(run.isAlive());
			assertEquals(JcEProgressType.EXCEPTION.name() + " 0", mEvents.get(1));
		} finally {
			JcBufferedFileTransfer.BUFFER_SIZE = size;
			JcBufferedFileTransfer.ELEMENTS_IN_QUEUE = count;
		}
	}
}

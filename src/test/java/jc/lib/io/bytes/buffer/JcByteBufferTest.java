/*
 * Exercises the growable byte buffer: filling it from a stream, reading it back whole, byte by
 * byte and through independent input streams, and taking a slice of a data packet. The third test
 * uses frames of three bytes so that reads and writes cross frame borders. It also checks that
 * bytes with the top bit set come back as 0..255, not as negatives or as end of stream.
 */
package jc.lib.io.bytes.buffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

import jc.lib.io.JcDataPacket;

class JcByteBufferTest {

	@Test
	void pipeThroughBufferAndPacket() throws IOException {
		final JcByteBuffer b = new JcByteBuffer();
		assertEquals(5, b.readFromStream(new ByteArrayInputStream("hello".getBytes())));
		assertEquals("hello", new String(b.getAllData()));
		// A packet at offset 1 with length 2 over "abc" gives "bc".
		assertEquals("bc", new JcDataPacket("abc".getBytes(), 1, 2).toString());
	}

	@Test
	void emptyBufferAndByte0xFF() {
		final JcByteBuffer b = new JcByteBuffer();
		assertEquals(0, b.getAllData().length);
		b.getOutputStream().write(new byte[] { (byte) 0xFF }, 0, 1);
		// getByte answers 0xFF = 255, not the signed -1.
		assertEquals(0xFF, b.getByte(0));
	}

	@Test
	void streamsAcrossFramesKeep0xFF() throws IOException {
		final JcByteBuffer b = new JcByteBuffer(3); // small frames: every access crosses frame borders
		final byte[] data = { 1, (byte) 0xFF, 2, 3, (byte) 0x80, 4, 5 };
		b.getOutputStream().write(data);
		final InputStream in = b.createInputStream();
		assertEquals(1, in.read());
		assertEquals(0xFF, in.read()); // not -1 (end of stream)
		final byte[] rest = new byte[10];
		// Seven bytes were written and two read, so a bulk read into ten slots returns the five
		// that are left.
		assertEquals(5, in.read(rest, 0, 10));
		assertArrayEquals(new byte[] { 2, 3, (byte) 0x80, 4, 5 }, java.util.Arrays.copyOf(rest, 5));
		assertEquals(-1, in.read());
		assertArrayEquals(data, b.createInputStream().readAllBytes()); // each stream has its own position
	}
}

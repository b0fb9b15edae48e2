/*
 * Holds an immutable view of a slice (offset and length) of a byte array, with the bounds checked
 * on construction. getData returns the backing array itself when the slice covers all of it and a
 * copy otherwise. toString decodes the slice with the library's default encoding.
 */
package jc.lib.io;

import jc.lib.io.encoding.JcEEncoding;
import jc.lib.lang.variable.JcUArray;

public class JcDataPacket {
	private static final int NULL_LENGTH = -1;
	public final byte[] mBytes;
	public final int mOffset;
	public final int mLength;

	public JcDataPacket(byte[] pBytes, int pOffset, int pLength) {
		JcUArray.ensureValidAccess(pBytes, pOffset, pLength);
		this.mBytes = pBytes;
		this.mOffset = pOffset;
		this.mLength = pLength;
	}

	public JcDataPacket(byte[] pBytes, int pLength) {
		this(pBytes, 0, pLength);
	}

	public JcDataPacket(byte[] pBytes) {
		// pBytes.length is read before any check, so a null array throws here rather than in
		// ensureValidAccess.
		this(pBytes, 0, pBytes.length);
	}

	private int getBytesLen() {
		return this.mBytes == null ? NULL_LENGTH : this.mLength;
	}

	public int getOffset() {
		return this.mOffset;
	}

	public byte[] getDataCopy() {
		final byte[] ret = new byte[this.mLength];
		System.arraycopy(this.mBytes, this.mOffset, ret, 0, this.mLength);
		return ret;
	}

	public byte[] getData() {
		// In this case the caller gets the packet's own array, and writes through it change the
		// packet.
		if (this.mOffset == 0 && this.mLength == this.mBytes.length) return this.mBytes;
		else return getDataCopy();
	}

	public void ensureValid() {
		if (this.mBytes == null) throw new IllegalStateException("JcDataPacker buffer is null!");
	}

	public void ensureLength(int pLength) {
		ensureValid();
		// ensureValid runs first, so a null buffer throws its own message before the length
		// comparison.
		if (getBytesLen() != pLength) throw new IllegalStateException("JcDataPacker size should be '" + pLength + "' but is '" + this.mLength + "'!");
	}

	@Override
	public String toString() {
		if (this.mBytes == null) return null;
		// A zero-length slice returns "" without decoding.
		if (this.mLength == 0) return "";
		return new String(this.mBytes, this.mOffset, this.mLength, JcEEncoding.DEFAULT.to());
	}

}

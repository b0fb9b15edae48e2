package jc.lib.io.transfer.bufferedfile;

import java.util.concurrent.ArrayBlockingQueue;

import jc.lib.io.JcDataPacket;

/** Bounded blocking queue of the packets the {@link Reader} hands to the {@link Writer}. */
class PacketQ extends ArrayBlockingQueue<JcDataPacket> {
	private static final long serialVersionUID = 2787614432458452290L;

	/** Put after the last packet (or when reading failed). */
	static final JcDataPacket END = new JcDataPacket(new byte[0]);

	PacketQ(final int pCapacity) {
		super(pCapacity);
	}
}

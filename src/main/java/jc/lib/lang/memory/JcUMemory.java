/*
 * Allocates a large byte count as several heap arrays of bounded size. A main loop probes how the
 * VM copes with allocating most of its free memory in chunks of growing size. Each round prints
 * memory use before and after, drops the allocation and asks for garbage collection, then doubles
 * the chunk size.
 */
package jc.lib.lang.memory;

import jc.lib.java.environment.JcEnvironmentMemory;
import jc.lib.lang.thread.JcUThread;

public class JcUMemory {
	/** Allocates pBytes bytes in total, split into arrays of at most pMaxArraySize bytes each. */
	public static byte[][] allocateBytes(long pBytes, int pMaxArraySize) {
		if ( pBytes == 0 ) return new byte[ 0 ][];
		if ( pBytes < 0 ) throw new IllegalArgumentException( "No negative bytes allowed!" );
		if ( pMaxArraySize < 0 ) throw new IllegalArgumentException( "No negative array size allowed!" );

		// A count strictly smaller than the limit fits in one array. A count equal to the limit
		// goes to the split path and also yields one array.
		if ( pBytes < pMaxArraySize ) {
			System.out.println( "Allocating " + pBytes );
			final byte[][] ret = new byte[ 1 ][];
			ret[ 0 ] = new byte[ (int) pBytes ];
			return ret;
		}

		// E.g. 2500 bytes with limit 1024: ceil(2.44) = 3 arrays of 1024, 1024 and 452 bytes,
		// where Math.min gives the last one the remainder.
		final int numberOfArrays = (int) Math.ceil( ((double) pBytes) / pMaxArraySize );
		long bytesLeft = pBytes;
		final byte[][] ret = new byte[ numberOfArrays ][];
		// fill arrays
		for ( int i = 0; i < ret.length; i++ ) {
			final int newSize = (int) Math.min( pMaxArraySize, bytesLeft );
			ret[ i ] = new byte[ newSize ];
			bytesLeft -= newSize;
		}
		return ret;
	}

	public static byte[][] allocateBytes(long pBytes) {
		// Default chunk limit is MEGA.Factor, 1048576 bytes.
		return allocateBytes( pBytes, (int) JcEMemorySizeCategory.MEGA.Factor );
	}

	public static void main(String[] args) {
		System.out.println( JcEnvironmentMemory.toString_() );
		JcUThread.sleep( 1000 );
		System.out.println( JcEnvironmentMemory.toString_() );

		int size = 1024;
		// Each round asks for 80% of the free memory the environment reports, split into arrays of
		// the current size, starting at 1024 bytes and doubling.
		for ( int i = 0; i < 1024; i++ ) {
			System.out.println( "Size: " + size );
			printMemStats( "Before" );
			final long alloc = JcEnvironmentMemory.getFreeMemoryAfterMaxAllocation();
			System.out.println( JcEMemorySizeCategory.MEGA.toStr( alloc ) + " in " + JcEMemorySizeCategory.MEGA.toStr( size ) );
			byte[][] arr = allocateBytes( (long) ( alloc * 0.8 ), size );
			printMemStats( "After" );
			// keep the allocation referenced until here
			arr.getClass();
			arr = null;
			JcEnvironmentMemory.runGarbageCollectorAndFinalization();
			JcUThread.sleep( 100 );
			JcEnvironmentMemory.runGarbageCollectorAndFinalization();
			System.out.println();
			size *= 2;
		}
	}

	private static void printMemStats(String pPrefix) {
		System.out.println( "Mem " + pPrefix + ":" +
				"\t" + JcEMemorySizeCategory.MEGA.toStr( JcEnvironmentMemory.getMemoryUsedInsideVM() ) +
				"\t" + JcEMemorySizeCategory.MEGA.toStr( JcEnvironmentMemory.getTotalMemoryUsedByVM() ) );
	}
}

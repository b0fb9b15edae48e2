/*
 * Reads and writes primitive and reference values straight into Java arrays through
 * sun.misc.Unsafe, which a static initializer obtains once by reflection together with each array
 * type's base offset and element scale. Each accessor turns an index into a byte offset as base
 * offset plus scale times index, so on a byte[] the index counts units of the accessed type, not
 * bytes. The LE variants pass values through toLEByteOrder, which swaps bytes only on big-endian
 * hosts. No accessor checks bounds, so callers must keep the whole value inside the array.
 */
package jc.lib.lang.memory;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

@SuppressWarnings( "restriction" )
public class JcUUnsafe {
	private JcUUnsafe() {/*Helpers*/}

	/**
	 * Read once at class load; toLEByteOrder compares against it on every call.
	 */
	public static final ByteOrder NATIVE_BYTE_ORDER;
	static {
		NATIVE_BYTE_ORDER = ByteOrder.nativeOrder();
	}

	public static Unsafe UNSAFE = null;
	/**
	 * The base offset is where element 0 starts inside the array object, and the scale is the byte
	 * size of one element. Both come from the running VM, so they are read at startup rather than
	 * hard-coded.
	 */
	public static final int BYTE_ARRAY_OFFSET;
	public static final int BYTE_ARRAY_SCALE;
	public static final int SHORT_ARRAY_OFFSET;
	public static final int SHORT_ARRAY_SCALE;
	public static final int INT_ARRAY_OFFSET;
	public static final int INT_ARRAY_SCALE;
	public static final int LONG_ARRAY_OFFSET;
	public static final int LONG_ARRAY_SCALE;
	public static final int FLOAT_ARRAY_OFFSET;
	public static final int FLOAT_ARRAY_SCALE;
	public static final int DOUBLE_ARRAY_OFFSET;
	public static final int DOUBLE_ARRAY_SCALE;
	public static final int BOOLEAN_ARRAY_OFFSET;
	public static final int BOOLEAN_ARRAY_SCALE;
	public static final int OBJECT_ARRAY_OFFSET;
	public static final int OBJECT_ARRAY_SCALE;
	static {
		try {
			// theUnsafe is a private static field of Unsafe; setAccessible lets get(null) read it
			// as a static value.
			final Field theUnsafe = Unsafe.class.getDeclaredField( "theUnsafe" );
			theUnsafe.setAccessible( true );
			UNSAFE = (Unsafe) theUnsafe.get( null );
			BYTE_ARRAY_OFFSET = UNSAFE.arrayBaseOffset( byte[].class );
			BYTE_ARRAY_SCALE = UNSAFE.arrayIndexScale( byte[].class );
			SHORT_ARRAY_OFFSET = UNSAFE.arrayBaseOffset( short[].class );
			SHORT_ARRAY_SCALE = UNSAFE.arrayIndexScale( short[].class );
			INT_ARRAY_OFFSET = UNSAFE.arrayBaseOffset( int[].class );
			INT_ARRAY_SCALE = UNSAFE.arrayIndexScale( int[].class );
			LONG_ARRAY_OFFSET = UNSAFE.arrayBaseOffset( long[].class );
			LONG_ARRAY_SCALE = UNSAFE.arrayIndexScale( long[].class );
			FLOAT_ARRAY_OFFSET = UNSAFE.arrayBaseOffset( float[].class );
			FLOAT_ARRAY_SCALE = UNSAFE.arrayIndexScale( float[].class );
			DOUBLE_ARRAY_OFFSET = UNSAFE.arrayBaseOffset( double[].class );
			DOUBLE_ARRAY_SCALE = UNSAFE.arrayIndexScale( double[].class );
			BOOLEAN_ARRAY_OFFSET = UNSAFE.arrayBaseOffset( boolean[].class );
			BOOLEAN_ARRAY_SCALE = UNSAFE.arrayIndexScale( boolean[].class );
			OBJECT_ARRAY_OFFSET = UNSAFE.arrayBaseOffset( Object[].class );
			OBJECT_ARRAY_SCALE = UNSAFE.arrayIndexScale( Object[].class );
		} catch ( SecurityException | NoSuchFieldException | IllegalAccessException e ) {
			// Rethrowing as ExceptionInInitializerError makes the class fail to load, so no
			// accessor can run with UNSAFE unset.
			throw new ExceptionInInitializerError( "Cannot access static sun.misc.Unsafe->theUnsafe variable!" );
		}
	}

	// HELPERS
	public static short toLEByteOrder(short pValue) {
		// Converts between native and little-endian order. On a little-endian host it returns the
		// value unchanged, and on a big-endian one it swaps bytes, e.g. 0x1234 becomes 0x3412. The
		// same call works in both directions because the swap is its own inverse.
		return NATIVE_BYTE_ORDER == ByteOrder.BIG_ENDIAN ? Short.reverseBytes( pValue ) : pValue;
	}

	public static int toLEByteOrder(int pValue) {
		return NATIVE_BYTE_ORDER == ByteOrder.BIG_ENDIAN ? Integer.reverseBytes( pValue ) : pValue;
	}

	public static long toLEByteOrder(long pValue) {
		return NATIVE_BYTE_ORDER == ByteOrder.BIG_ENDIAN ? Long.reverseBytes( pValue ) : pValue;
	}

	// BYTE
	public static byte readByte(byte[] pArray, int pIndex) {
		// The offset is BYTE_ARRAY_OFFSET plus pIndex times BYTE_ARRAY_SCALE, so pIndex is a plain
		// byte position.
		return UNSAFE.getByte( pArray, BYTE_ARRAY_OFFSET + BYTE_ARRAY_SCALE * pIndex );
	}

	public static void writeByte(byte[] pArray, int pIndex, byte value) {
		UNSAFE.putByte( pArray, BYTE_ARRAY_OFFSET + BYTE_ARRAY_SCALE * pIndex, value );
	}

	// SHORT
	public static short readShort(byte[] pArray, int pIndex) {
		// On a byte[] the index is multiplied by the short scale, so index 3 reads bytes 6 and 7
		// in native order, and only even byte positions are reachable.
		return UNSAFE.getShort( pArray, BYTE_ARRAY_OFFSET + SHORT_ARRAY_SCALE * pIndex );
	}

	public static void writeShort(byte[] pArray, int pIndex, short pValue) {
		UNSAFE.putShort( pArray, BYTE_ARRAY_OFFSET + SHORT_ARRAY_SCALE * pIndex, pValue );
	}

	/**
	 * Returns the short widened to int, so the sign carries over: 0xFFFF reads as -1.
	 */
	public static int readShort(short[] pArray, int pIndex) {
		return UNSAFE.getShort( pArray, SHORT_ARRAY_OFFSET + SHORT_ARRAY_SCALE * pIndex );
	}

	public static void writeShort(short[] pArray, int pIndex, short pValue) {
		UNSAFE.putShort( pArray, SHORT_ARRAY_OFFSET + SHORT_ARRAY_SCALE * pIndex, pValue );
	}

	public static short readShortLE(byte[] pArray, int pIndex) {
		return toLEByteOrder( readShort( pArray, pIndex ) );
	}

	public static void writeShortLE(byte[] pArray, int pIndex, short pValue) {
		writeShort( pArray, pIndex, toLEByteOrder( pValue ) );
	}

	public static int readShortLE(short[] pArray, int pIndex) {
		// Narrowed back to short first so that the short overload of toLEByteOrder swaps two
		// bytes, not four.
		return toLEByteOrder( (short) readShort( pArray, pIndex ) );
	}

	public static void writeShortLE(short[] pArray, int pIndex, short pValue) {
		writeShort( pArray, pIndex, toLEByteOrder( pValue ) );
	}

	// INT
	public static int readInt(byte[] pArray, int pIndex) {
		// The index steps by the int scale: in a 20-byte array indices 0 to 4 fit, covering bytes
		// 0-3 up to 16-19.
		return UNSAFE.getInt( pArray, BYTE_ARRAY_OFFSET + INT_ARRAY_SCALE * pIndex );
	}

	public static void writeInt(byte[] pArray, int pIndex, int pValue) {
		UNSAFE.putInt( pArray, BYTE_ARRAY_OFFSET + INT_ARRAY_SCALE * pIndex, pValue );
	}

	public static int readInt(int[] pArray, int pIndex) {
		return UNSAFE.getInt( pArray, INT_ARRAY_OFFSET + INT_ARRAY_SCALE * pIndex );
	}

	public static void writeInt(int[] pArray, int pIndex, int pValue) {
		UNSAFE.putInt( pArray, INT_ARRAY_OFFSET + INT_ARRAY_SCALE * pIndex, pValue );
	}

	public static int readIntLE(byte[] pArray, int pIndex) {
		return toLEByteOrder( readInt( pArray, pIndex ) );
	}

	public static void writeIntLE(byte[] pArray, int pIndex, int pValue) {
		writeInt( pArray, pIndex, toLEByteOrder( pValue ) );
	}

	public static int readIntLE(int[] pArray, int pIndex) {
		return toLEByteOrder( readInt( pArray, pIndex ) );
	}

	public static void writeIntLE(int[] pArray, int pIndex, int pValue) {
		writeInt( pArray, pIndex, toLEByteOrder( pValue ) );
	}

	// LONG
	public static long readLong(byte[] pArray, int pIndex) {
		// The index counts 8-byte slots, so index 1 reads bytes 8 to 15.
		return UNSAFE.getLong( pArray, BYTE_ARRAY_OFFSET + LONG_ARRAY_SCALE * pIndex );
	}

	public static void writeLong(byte[] pArray, int pIndex, long pValue) {
		UNSAFE.putLong( pArray, BYTE_ARRAY_OFFSET + LONG_ARRAY_SCALE * pIndex, pValue );
	}

	public static long readLong(long[] pArray, int pIndex) {
		return UNSAFE.getLong( pArray, LONG_ARRAY_OFFSET + LONG_ARRAY_SCALE * pIndex );
	}

	public static void writeLong(long[] pArray, int pIndex, long pValue) {
		UNSAFE.putLong( pArray, LONG_ARRAY_OFFSET + LONG_ARRAY_SCALE * pIndex, pValue );
	}

	public static long readLongLE(byte[] pArray, int pIndex) {
		return toLEByteOrder( readLong( pArray, pIndex ) );
	}

	public static void writeLongLE(byte[] pArray, int pIndex, long pValue) {
		writeLong( pArray, pIndex, toLEByteOrder( pValue ) );
	}

	public static long readLongLE(long[] pArray, int pIndex) {
		return toLEByteOrder( readLong( pArray, pIndex ) );
	}

	public static void writeLongLE(long[] pArray, int pIndex, long pValue) {
		writeLong( pArray, pIndex, toLEByteOrder( pValue ) );
	}

	// FLOAT
	public static float readFloat(byte[] pArray, int pIndex) {
		return UNSAFE.getFloat( pArray, BYTE_ARRAY_OFFSET + FLOAT_ARRAY_SCALE * pIndex );
	}

	public static void writeFloat(byte[] pArray, int pIndex, float pValue) {
		UNSAFE.putFloat( pArray, BYTE_ARRAY_OFFSET + FLOAT_ARRAY_SCALE * pIndex, pValue );
	}

	public static float readFloat(float[] pArray, int pIndex) {
		return UNSAFE.getFloat( pArray, FLOAT_ARRAY_OFFSET + FLOAT_ARRAY_SCALE * pIndex );
	}

	public static void writeFloat(float[] pArray, int pIndex, float pValue) {
		UNSAFE.putFloat( pArray, FLOAT_ARRAY_OFFSET + FLOAT_ARRAY_SCALE * pIndex, pValue );
	}

	// DOUBLE
	public static double readDouble(byte[] pArray, int pIndex) {
		return UNSAFE.getDouble( pArray, BYTE_ARRAY_OFFSET + DOUBLE_ARRAY_SCALE * pIndex );
	}

	public static void writeDouble(byte[] pArray, int pIndex, double pValue) {
		UNSAFE.putDouble( pArray, BYTE_ARRAY_OFFSET + DOUBLE_ARRAY_SCALE * pIndex, pValue );
	}

	public static double readDouble(long[] pArray, int pIndex) {
		return UNSAFE.getDouble( pArray, DOUBLE_ARRAY_OFFSET + DOUBLE_ARRAY_SCALE * pIndex );
	}

	public static void writeDouble(long[] pArray, int pIndex, double pValue) {
		UNSAFE.putDouble( pArray, DOUBLE_ARRAY_OFFSET + DOUBLE_ARRAY_SCALE * pIndex, pValue );
	}

	// OBJECT
	public static Object readObject(byte[] pArray, int pIndex) {
		return UNSAFE.getObject( pArray, BYTE_ARRAY_OFFSET + OBJECT_ARRAY_SCALE * pIndex );
	}

	public static void writeObject(byte[] pArray, int pIndex, Object pValue) {
		UNSAFE.putObject( pArray, BYTE_ARRAY_OFFSET + OBJECT_ARRAY_SCALE * pIndex, pValue );
	}

	/**
	 * Reads a reference slot, stepping by whatever reference size the VM reports as
	 * OBJECT_ARRAY_SCALE.
	 */
	public static Object readObject(Object[] pArray, int pIndex) {
		return UNSAFE.getObject( pArray, OBJECT_ARRAY_OFFSET + OBJECT_ARRAY_SCALE * pIndex );
	}

	public static void writeObject(Object[] pArray, int pIndex, Object pValue) {
		UNSAFE.putObject( pArray, OBJECT_ARRAY_OFFSET + OBJECT_ARRAY_SCALE * pIndex, pValue );
	}

	// TEST MAIN
	public static void main(String... args) {
		testByteArrayIO();
		System.out.println();
		testIntArrayIO();
	}

	/**
	 * Writes four ints into the first 16 bytes and dumps all 20, which makes the byte order
	 * visible. On a little-endian host Integer.MAX_VALUE shows as -1 -1 -1 127 and
	 * Integer.MIN_VALUE as 0 0 0 -128, while bytes 16 to 19 stay 0.
	 */
	private static void testByteArrayIO() {
		System.out.println( "JcUUnsafe.testByteArrayIO()" );
		final byte[] buffer = new byte[ 20 ];
		writeInt( buffer, 0, Integer.MAX_VALUE );
		writeInt( buffer, 1, Integer.MIN_VALUE );
		writeInt( buffer, 2, Integer.MIN_VALUE );
		writeInt( buffer, 3, Integer.MAX_VALUE );
		final int a = readInt( buffer, 0 );
		final int b = readInt( buffer, 1 );
		final int c = readInt( buffer, 2 );
		final int d = readInt( buffer, 3 );
		System.out.println( "a=" + a );
		System.out.println( "b=" + b );
		System.out.println( "c=" + c );
		System.out.println( "d=" + d );

		for ( int i = 0; i < buffer.length; i++ ) {
			System.out.print( i + "\t" );
		}
		System.out.println();
		for ( int i = 0; i < buffer.length; i++ ) {
			System.out.print( buffer[ i ] + "\t" );
		}
		System.out.println();
	}

	/**
	 * Does the same writes on an int[], where indices are elements, so the dump shows the four
	 * ints followed by sixteen zeros.
	 */
	private static void testIntArrayIO() {
		System.out.println( "JcUUnsafe.testIntArrayIO()" );
		final int[] buffer = new int[ 20 ];
		writeInt( buffer, 0, Integer.MAX_VALUE );
		writeInt( buffer, 1, Integer.MIN_VALUE );
		writeInt( buffer, 2, Integer.MIN_VALUE );
		writeInt( buffer, 3, Integer.MAX_VALUE );
		final int a = readInt( buffer, 0 );
		final int b = readInt( buffer, 1 );
		final int c = readInt( buffer, 2 );
		final int d = readInt( buffer, 3 );
		System.out.println( "a=" + a );
		System.out.println( "b=" + b );
		System.out.println( "c=" + c );
		System.out.println( "d=" + d );

		for ( int i = 0; i < buffer.length; i++ ) {
			System.out.print( i + "\t" );
		}
		System.out.println();
		for ( int i = 0; i < buffer.length; i++ ) {
			System.out.print( buffer[ i ] + "\t" );
		}
		System.out.println();
	}
}

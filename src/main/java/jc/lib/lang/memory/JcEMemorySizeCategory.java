/*
 * Enumerates binary size units from bytes up to 2^100 bytes, each with its power-of-two exponent,
 * unit label and long factor, and converts byte counts into those units. Units with an exponent
 * below 64 divide by the long factor. Larger units fall back to BigInteger and BigDecimal, because
 * a long cannot hold their factor.
 */
package jc.lib.lang.memory;

import java.math.BigDecimal;
import java.math.BigInteger;

public enum JcEMemorySizeCategory {
	BYTE(0, "B"),
	KILO(10, "KB"),
	MEGA(20, "MB"),
	GIGA(30, "GB"),
	TERA(40, "TB"),
	PETA(50, "PB"),
	EXA(60, "EB"),
	ZETA(70, "ZB"),
	YOTTA(80, "YB"),
	RONNA(90, "RB"),
	QUETTA(100, "QB"),
	;

	/**
	 * Exponent bound: 2^64 no longer fits in a long, so exponents from 64 up get Factor 0 and are
	 * handled through getReliableFactor instead.
	 */
	public static final int RELIABLE_BYTES_SUPREMUM = 64;

	public final int BinaryExponent;
	public final String Abbreviation;
	public final long Factor;

	private JcEMemorySizeCategory(int pBinaryExponent, String pAbbreviation) {
		this.BinaryExponent = pBinaryExponent;
		this.Abbreviation	= pAbbreviation;
		// Ab sobald es nicht mehr reliable ist, wird das factor auf 0 gelegt, so dass man auf Divide by 0 precondition stolpert.
		this.Factor			= this.BinaryExponent >= RELIABLE_BYTES_SUPREMUM ? 0 : (long) Math.pow( 2, pBinaryExponent );
	}

	public boolean isReliable() {
		if ( this.BinaryExponent < RELIABLE_BYTES_SUPREMUM ) return true;
		return false;
	}

	public BigInteger getReliableFactor() {
		return BigInteger.valueOf( 2 ).pow( this.BinaryExponent );
	}

	/**
	 * Reliable units divide in double, e.g. MEGA.toCat(3145728) gives 3145728 / 1048576 = 3.0.
	 * From ZETA on, BigDecimal builds the exact quotient, which terminates because the divisor is
	 * a power of two, and then narrows it to double.
	 */
	public double toCat(double pValue) {
		if ( isReliable() ) {
			return pValue / this.Factor;
		} else {
			return BigDecimal.valueOf( pValue ).divide( new BigDecimal( getReliableFactor() ) ).doubleValue();
		}
	}

	/**
	 * Truncates toward zero rather than rounding: MEGA.toStr(3500000) computes 3.337 and prints "3
	 * MB".
	 */
	public String toStr(double pValue) {
		if ( isReliable() ) {
			return (long) ( pValue / this.Factor ) + " " + this.Abbreviation;
		} else {
			return BigDecimal.valueOf( pValue ).divide( new BigDecimal( getReliableFactor() ) ).toBigInteger().toString() + " " + this.Abbreviation;
		}
	}

	public static void main(String[] args) {
		for ( final JcEMemorySizeCategory c : values() ) {
			System.out.println( c + "\t" + c.Abbreviation + "\t" + c.BinaryExponent + "\t" + c.getReliableFactor() );
		}

		System.out.println();

		System.out.println( 1 );
		System.out.println( 1024 );
		System.out.println( 1048576 );
		System.out.println( 1073741824 );
		System.out.println( 1099511627776L );
		System.out.println( 1125899906842624L );
		System.out.println();

		BigInteger bi = new BigInteger( "1" );
		final BigInteger ex = new BigInteger( "1024" );
		for ( int i = 1; i < 10; i++ ) {
			bi = bi.multiply( ex );
			System.out.println( i + "\t" + bi );
		}
	}
}

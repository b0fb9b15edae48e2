/*
 * Picks either the minimum or the maximum of its arguments, with one overload per primitive type.
 * getValue starts from its type's getOpposed value, which any real input beats or ties, then
 * passes every argument through getMinMax. A null or empty array returns that starting value
 * itself.
 */
package jc.lib.math.enums;

public enum JcEExtremumSelector {
	MIN, MAX;
	public byte getOpposedByte() {
		if ( this == MIN ) return Byte.MAX_VALUE;
		else               return Byte.MIN_VALUE;
	}
	public short getOpposedShort() {
		if ( this == MIN ) return Short.MAX_VALUE;
		else               return Short.MIN_VALUE;
	}
	public int getOpposedInt() {
		if ( this == MIN ) return Integer.MAX_VALUE;
		else               return Integer.MIN_VALUE;
	}
	public long getOpposedLong() {
		if ( this == MIN ) return Long.MAX_VALUE;
		else               return Long.MIN_VALUE;
	}
	/**
	 * For floating types, MAX starts at -MAX_VALUE, the most negative finite value, because
	 * Float.MIN_VALUE is the smallest positive value.
	 */
	public float getOpposedFloat() {
		if ( this == MIN ) return Float.MAX_VALUE;
		else               return -Float.MAX_VALUE;
	}
	public double getOpposedDouble() {
		if ( this == MIN ) return Double.MAX_VALUE;
		else               return -Double.MAX_VALUE;
	}
	public int getMinMax(int pV1, int  pV2) {
		if ( this == MIN ) return Math.min(pV1, pV2);
		else               return Math.max(pV1, pV2);
	}
	public long getMinMax(long pV1, long  pV2) {
		if ( this == MIN ) return Math.min(pV1, pV2);
		else               return Math.max(pV1, pV2);
	}
	/**
	 * Math.min and Math.max return NaN if either argument is NaN, so a single NaN input makes the
	 * float and double results NaN.
	 */
	public float getMinMax(float pV1, float  pV2) {
		if ( this == MIN ) return Math.min(pV1, pV2);
		else               return Math.max(pV1, pV2);
	}
	public double getMinMax(double pV1, double  pV2) {
		if ( this == MIN ) return Math.min(pV1, pV2);
		else               return Math.max(pV1, pV2);
	}
	/**
	 * There is no byte overload of getMinMax, so the bytes widen to the int version; casting back
	 * loses nothing because the result is one of the inputs.
	 */
	public byte getValue(byte ... pValues) {
		byte ret = this.getOpposedByte();
		if (pValues==null || pValues.length<1) return ret;
		for ( final byte v : pValues) ret = (byte) this.getMinMax(ret, v);
		return ret;
	}
	public short getValue(short ... pValues) {
		short ret = this.getOpposedShort();
		if (pValues==null || pValues.length<1) return ret;
		for ( final short v : pValues) ret = (short) this.getMinMax(ret, v);
		return ret;
	}
	/**
	 * For example, MAX.getValue(3, 7, 5) goes from MIN_VALUE to 3, then 7, then stays 7, while
	 * MIN.getValue() returns Integer.MAX_VALUE.
	 */
	public int getValue(int ... pValues) {
		int ret = this.getOpposedInt();
		if (pValues==null || pValues.length<1) return ret;
		for ( final int v : pValues) ret = this.getMinMax(ret, v);
		return ret;
	}
	public long getValue(long ... pValues) {
		long ret = this.getOpposedLong();
		if (pValues==null || pValues.length<1) return ret;
		for ( final long v : pValues) ret = this.getMinMax(ret, v);
		return ret;
	}
	public float getValue(float ... pValues) {
		float ret = this.getOpposedFloat();
		if (pValues==null || pValues.length<1) return ret;
		for ( final float v : pValues) ret = this.getMinMax(ret, v);
		return ret;
	}
	public double getValue(double ... pValues) {
		double ret = this.getOpposedDouble();
		if (pValues==null || pValues.length<1) return ret;
		for ( final double v : pValues) ret = this.getMinMax(ret, v);
		return ret;
	}
}

/*
 * Wraps a String array as a variable and converts it into primitive arrays, wrapper arrays and
 * ArrayLists of boolean, numeric, String and Date elements. Each method passes the held array,
 * inherited as mValue, to the matching JcUArray helper and returns that result. Parsing of entries
 * and handling of null or malformed input are therefore whatever the helper does.
 */
package jc.lib.lang.variable.resolver.variables;

import java.util.ArrayList;
import java.util.Date;

import jc.lib.lang.variable.JcUArray;

public class JcVariableStringArray
  extends JcAVariable<String[]> {

  /**
   * Leaves the held value to the superclass's no-argument constructor.
   */
  public JcVariableStringArray () {

  }

  public JcVariableStringArray (final String[] pValue) {
    super(pValue);
  }

  public boolean[] toBooleanArray () {
    return JcUArray.toBooleanArray(this.mValue);
  }

  public byte[] toByteArray () {
    return JcUArray.toByteArray(this.mValue);
  }

  public short[] toShortArray () {
    return JcUArray.toShortArray(this.mValue);
  }

  public int[] toIntArray () {
    return JcUArray.toIntArray(this.mValue);
  }

  public long[] toLongArray () {
    return JcUArray.toLongArray(this.mValue);
  }

  public float[] toFloatArray () {
    return JcUArray.toFloatArray(this.mValue);
  }

  public double[] toDoubleArray () {
    return JcUArray.toDoubleArray(this.mValue);
  }

  /**
   * java.util.Date written out in full here is the same type as the imported Date used further
   * down.
   */
  public java.util.Date[] toDateArray () {
    return JcUArray.toDateArray(this.mValue);
  }

  /**
   * Boxed counterparts of the methods above, returning wrapper arrays such as Boolean[] instead of
   * boolean[].
   */
  public Boolean[] toBooleanRArray () {
    return JcUArray.toBooleanRArray(this.mValue);
  }

  public Byte[] toByteRArray () {
    return JcUArray.toByteRArray(this.mValue);
  }

  public Short[] toShortRArray () {
    return JcUArray.toShortRArray(this.mValue);
  }

  public Integer[] toIntegerRArray () {
    return JcUArray.toIntegerRArray(this.mValue);
  }

  public Long[] toLongRArray () {
    return JcUArray.toLongRArray(this.mValue);
  }

  public Float[] toFloatRArray () {
    return JcUArray.toFloatRArray(this.mValue);
  }

  public Double[] toDoubleRArray () {
    return JcUArray.toDoubleRArray(this.mValue);
  }

  /**
   * Goes through JcUArray like the others instead of returning mValue as is.
   */
  public String[] toStringRArray () {
    return JcUArray.toStringRArray(this.mValue);
  }

  public Date[] toDateRArray () {
    return JcUArray.toDateRArray(this.mValue);
  }

  /**
   * List forms return an ArrayList of boxed elements, built by JcUArray from the same array.
   */
  public ArrayList<Boolean> toBooleanRArrayList () {
    return JcUArray.toBooleanRArrayList(this.mValue);
  }

  public ArrayList<Byte> toByteRArrayList () {
    return JcUArray.toByteRArrayList(this.mValue);
  }

  public ArrayList<Short> toShortRArrayList () {
    return JcUArray.toShortRArrayList(this.mValue);
  }

  public ArrayList<Integer> toIntegerRArrayList () {
    return JcUArray.toIntegerRArrayList(this.mValue);
  }

  public ArrayList<Long> toLongRArrayList () {
    return JcUArray.toLongRArrayList(this.mValue);
  }

  public ArrayList<Float> toFloatRArrayList () {
    return JcUArray.toFloatRArrayList(this.mValue);
  }

  public ArrayList<Double> toDoubleRArrayList () {
    return JcUArray.toDoubleRArrayList(this.mValue);
  }

  public ArrayList<String> toStringRArrayList () {
    return JcUArray.toStringRArrayList(this.mValue);
  }

  public ArrayList<Date> toDateRArrayList () {
    return JcUArray.toDateRArrayList(this.mValue);
  }

 }

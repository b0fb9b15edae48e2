/*
 * Declares an empty public class in the money package, with no members.
 */
package jc.lib.math.financial.money;

public class JcCurrency {}

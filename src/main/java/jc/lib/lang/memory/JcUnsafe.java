/*
 * Declares an empty public class with no fields or methods.
 */
package jc.lib.lang.memory;

public class JcUnsafe {}

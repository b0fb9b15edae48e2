/*
 * Unchecked exception with a fixed message, thrown by the queue classes for Queue operations their
 * side does not support.
 */
package jc.lib.collection.queue;

public class JcOutputNotSupportedException extends RuntimeException {

	private static final long serialVersionUID = -2909748037400694395L;

	public JcOutputNotSupportedException(){
		super("Output is not supported in this queue. Call #getNewOutputQueue() to retrieve a dedicated output queue.");
	}

}

/*
 * Not-implemented exception for a whole method; it always carries the same fixed message.
 */
package jc.lib.java.lang.exceptions.implementation.notimplemented;

public class JcXNotImplementedMethodException extends JcXNotImplementedException {
	private static final long serialVersionUID = -2185092541606318049L;

	public JcXNotImplementedMethodException() {
		super("Method not implemented!");
	}
}

/*
 * Unchecked, as a subclass of UnsupportedOperationException, so methods can throw it without
 * declaring it.
 */
package jc.lib.java.lang.exceptions.implementation.notimplemented;

public class JcXNotImplementedException extends UnsupportedOperationException {
	private static final long serialVersionUID = 7371569426802373396L;

	public JcXNotImplementedException() {
		super("Not implemented!");
	}

	public JcXNotImplementedException(final String pMessage) {
		super(pMessage);
	}
}

package jc.lib.java.lang.exceptions.implementation;

/** A state the code should never reach: a programming error. */
public class JcXImplementationError extends Error {
	private static final long serialVersionUID = -4994716327934390861L;

	public JcXImplementationError(final String pMessage) {
		super(pMessage);
	}
}

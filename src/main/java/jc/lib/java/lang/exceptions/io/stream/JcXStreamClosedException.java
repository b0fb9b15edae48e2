package jc.lib.java.lang.exceptions.io.stream;

/** Thrown on an access to a stream or buffer that is already closed. */
public class JcXStreamClosedException extends IllegalStateException {
	private static final long serialVersionUID = -3081466512519316140L;

	public JcXStreamClosedException(final String pMessage) {
		super(pMessage);
	}
}

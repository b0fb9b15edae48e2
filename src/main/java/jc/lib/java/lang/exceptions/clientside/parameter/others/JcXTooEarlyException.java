/*
 * A client-side exception that reports HTTP status 425 from getHttpErrorCode no matter which
 * constructor built it; its constructors only forward message and cause to the parent.
 */
package jc.lib.java.lang.exceptions.clientside.parameter.others;

import jc.lib.java.lang.exceptions.clientside.JcXClientSideException;

public class JcXTooEarlyException extends JcXClientSideException {
	private static final long serialVersionUID = 5814504226337124227L;

	public JcXTooEarlyException() {
		super();
	}

	public JcXTooEarlyException(String pMessage) {
		super(pMessage);
	}

	public JcXTooEarlyException(Throwable pCause) {
		super(pCause);
	}

	public JcXTooEarlyException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}

	@Override
	public int getHttpErrorCode() {
		return 425;
	}

}

/*
 * Client-side exception that reports HTTP status 404, Not Found, to callers that map exceptions to
 * HTTP responses.
 */
package jc.lib.java.lang.exceptions.clientside.entity;

import jc.lib.java.lang.exceptions.clientside.JcXClientSideException;

public class JcXEntityNotFoundException extends JcXClientSideException {
	private static final long serialVersionUID = -6373712931045528114L;

	public JcXEntityNotFoundException(final String pMessage) {
		super(pMessage);
	}

	@Override
	public int getHttpErrorCode() {
		return 404;
	}
}

/*
 * A client-side exception whose getHttpErrorCode always answers 412, whatever constructor built
 * it; the constructors only pass message and cause up to the parent.
 */
package jc.lib.java.lang.exceptions.clientside.parameter.others;

import jc.lib.java.lang.exceptions.clientside.JcXClientSideException;

public class JcXPreconditionFailedException extends JcXClientSideException {
	private static final long serialVersionUID = 5814504226337124227L;

	public JcXPreconditionFailedException() {
		super();
	}

	public JcXPreconditionFailedException(String pMessage) {
		super(pMessage);
	}

	public JcXPreconditionFailedException(Throwable pCause) {
		super(pCause);
	}

	public JcXPreconditionFailedException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}

	@Override
	public int getHttpErrorCode() {
		return 412;
	}

}

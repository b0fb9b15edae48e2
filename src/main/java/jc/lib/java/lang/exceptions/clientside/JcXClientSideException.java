/*
 * An IOException that also reports an HTTP status through JcIHttpClientException, so client errors
 * can travel along I/O call paths while carrying their status.
 */
package jc.lib.java.lang.exceptions.clientside;

import java.io.IOException;

import jc.lib.java.lang.exceptions.io.http.JcIHttpClientException;

public class JcXClientSideException extends IOException implements JcIHttpClientException {
	private static final long serialVersionUID = 413135972784638060L;

	/**
	 * Stays 400 unless the reason-and-code constructor sets it; every other constructor keeps 400.
	 */
	private int mErrorCode = 400;

	public JcXClientSideException() {
	}

	public JcXClientSideException(String pReason) {
		super(pReason);
	}

	public JcXClientSideException(String pReason, int pErrorCode) {
		this(pReason);
		mErrorCode = pErrorCode;
	}

	public JcXClientSideException(Throwable pCause) {
		super(pCause);
	}

	public JcXClientSideException(String pReason, Throwable pCause) {
		super(pReason, pCause);
	}

	@Override
	public int getHttpErrorCode() {
		return mErrorCode;
	}

	public String getMessage_short_german() {
		return getLocalizedMessage();
	}

}

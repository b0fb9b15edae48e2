/*
 * A parameter-invalid exception for failed logins that reports HTTP status 401.
 */
package jc.lib.java.lang.exceptions.clientside.parameter.user;

import jc.lib.java.lang.exceptions.clientside.parameter.JcXParameterInvalidException;

public class JcXInvalidUsernameOrPasswordException extends JcXParameterInvalidException {
	private static final long serialVersionUID = 6197580826821401733L;

	public JcXInvalidUsernameOrPasswordException(String pReason) {
		super(pReason);
	}

	public JcXInvalidUsernameOrPasswordException() {
		// The no-argument form supplies a fixed English message, so callers need not word one.
		this("Invalid username or password: Cannot log in user with missing / wrong credentials!");
	}

	@Override
	public int getHttpErrorCode() {
		return 401;
	}

	@Override
	public String getMessage_short_german() {
		// Returns getMessage directly, bypassing whatever the parent chain does for this method.
		return getMessage();
	}

}

/*
 * Client-side exception for a rejected parameter value; the given reason becomes the exception
 * message.
 */
package jc.lib.java.lang.exceptions.clientside.parameter;

import jc.lib.java.lang.exceptions.clientside.JcXClientSideException;

public class JcXParameterInvalidException extends JcXClientSideException {
	private static final long serialVersionUID = 2268380393245802615L;

	public JcXParameterInvalidException(final String pReason) {
		super(pReason);
	}
}

package jc.lib.java.lang.exceptions.clientside.parameter;

/** Unchecked (unlike its IOException siblings): thrown where a parameter must not be null. */
public class JcXParameterNullException extends IllegalArgumentException {
	private static final long serialVersionUID = -1757470542101787165L;

	public JcXParameterNullException(final String pParameterName) {
		super("Parameter '" + pParameterName + "' must not be null!");
	}

	/** @throws JcXParameterNullException if pValue is null */
	public static void ensureNotNull(final String pParameterName, final Object pValue) {
		if (pValue == null) throw new JcXParameterNullException(pParameterName);
	}
}

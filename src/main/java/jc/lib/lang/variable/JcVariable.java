package jc.lib.lang.variable;

/** Holds a value given as text (e.g. from the command line) and converts it when read. */
public class JcVariable {

	private final JcVariableType	mType;
	private final String			mValue;

	/** An empty variable of the given type. */
	public JcVariable(final JcVariableType pType) {
		mType = pType;
		mValue = null;
	}

	public JcVariable(final String pValue) {
		mType = JcVariableType.VARIANT;
		mValue = pValue;
	}

	/** @return the value, null if there is none */
	public String getValue() {
		return mValue;
	}

	/** @throws NumberFormatException if the value is absent or no int */
	public int toInt() {
		return JcUInt.parse(mValue);
	}

	/** @return the value as int, pDefault if it is absent or no int */
	public int toInt(final int pDefault) {
		return JcUInt.parse(mValue, pDefault);
	}

	@Override
	public String toString() {
		return mValue;
	}
}

package jc.lib.lang.variable;

/** The kind of value a {@link JcVariable} holds. */
public enum JcVariableType {
	/** any value, converted when read */
	VARIANT;
}

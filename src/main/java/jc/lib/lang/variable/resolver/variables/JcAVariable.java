package jc.lib.lang.variable.resolver.variables;

/** Base of the typed variable holders. */
public abstract class JcAVariable<T> {

	protected T mValue;

	public JcAVariable() {}

	public JcAVariable(final T pValue) {
		mValue = pValue;
	}
}

package jc.lib.lang.variable.wrapper;

/** A mutable long, e.g. a counter changed inside a lambda or an anonymous class. */
public class JcWrapper_long {

	private long mValue;

	public void inc() {
		++mValue;
	}

	public long getValue() {
		return mValue;
	}
}

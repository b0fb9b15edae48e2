package jc.lib.collection.tuples;

import java.util.Map;

/**
 * Simple 2-tuple that can also serve as a Map.Entry (First = key, Second = value).
 */
public class JcPair<A, B> implements Map.Entry<A, B> {

	public final A	First;
	public final B	Second;

	public JcPair(final A pFirst, final B pSecond) {
		First = pFirst;
		Second = pSecond;
	}

	@Override public A getKey() {
		return First;
	}
	@Override public B getValue() {
		return Second;
	}
	@Override public B setValue(final B pValue) {
		throw new UnsupportedOperationException("JcPair is immutable");
	}

	@Override public String toString() {
		return "(" + First + ", " + Second + ")";
	}
}

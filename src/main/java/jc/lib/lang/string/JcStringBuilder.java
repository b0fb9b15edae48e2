package jc.lib.lang.string;

import java.util.StringJoiner;

/** Joins items with a separator between them (no separator before the first or after the last item). */
public class JcStringBuilder {
	private final StringJoiner mJoiner;

	public JcStringBuilder(final String pSeparator) {
		mJoiner = new StringJoiner(pSeparator);
	}

	public void appendItem(final String pItem) {
		mJoiner.add(pItem);
	}

	@Override
	public String toString() {
		return mJoiner.toString();
	}
}

package jc.lib.collection.filter;

import jc.lib.container.collection.list.array.JcArrayList;

/**
 * Keeps the items whose text contains the filter text, best matches first:
 * equal text, then text starting with the filter, then text containing it (original order within each group).
 * An empty filter keeps every item.
 */
public class JcPriorityFilter<T> implements JcIFilter<T> {

	private final String	mFilter;
	private final boolean	mCaseInSensitive;

	public JcPriorityFilter(final String pFilter, final boolean pCaseInSensitive) {
		mCaseInSensitive = pCaseInSensitive;
		mFilter = pFilter == null ? "" : prepare(pFilter);
	}
	public JcPriorityFilter(final String pFilter) {
		this(pFilter, true);
	}

	private String prepare(final String pText) {
		return mCaseInSensitive ? pText.toLowerCase() : pText;
	}

	@Override public JcArrayList<T> filter(final Iterable<T> pItems) {
		final JcArrayList<T> equal = new JcArrayList<>();
		final JcArrayList<T> starting = new JcArrayList<>();
		final JcArrayList<T> containing = new JcArrayList<>();
		for (final T item : pItems) {
			final String text = prepare(String.valueOf(item));
			if (text.equals(mFilter)) equal.addItem(item);
			else if (text.startsWith(mFilter)) starting.addItem(item);
			else if (text.contains(mFilter)) containing.addItem(item);
		}
		equal.addItems(starting);
		equal.addItems(containing);
		return equal;
	}

}

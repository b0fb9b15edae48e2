/*
 * Puts a filter text field above a list and rebuilds the shown items from the stored data each
 * time the filter text changes or new data is set. A blank or invalid filter shows every item.
 * Otherwise an item stays when the filter lambda returns true for it and the filter text.
 */
package jc.lib.gui.panel.list;

import java.awt.BorderLayout;
import java.util.ArrayList;

import jc.lib.gui.controls.list.JcCList;
import jc.lib.gui.controls.text.filter.JcCFilterField;
import jc.lib.lang.lambdas.JcULambda;
import jc.lib.lang.string.JcUString;

public class JcCFilterList<T> extends JcCList<T> {
	private static final long serialVersionUID = -241828933686463200L;
	private final JcCFilterField cFilterText = new JcCFilterField();

	private Iterable<? extends T> mData = new ArrayList<>(); // no data set yet: the filter shows nothing

	/**
	 * Default test is a case-insensitive substring match on toString: item "Apple" with filter
	 * "PP" becomes "apple" and "pp" and is kept.
	 */
	private JcULambda.JcLambda_TUrBool<T, String> mFilterLambda = (t, s) -> t.toString().toLowerCase().contains(s.toLowerCase());



	public JcCFilterList() {
		cFilterText.EVENT_FILTER_CHANGED.addListener(s -> filter());
		add(cFilterText, BorderLayout.NORTH);
	}



	/**
	 * The new test is used from the next filter change or setListData; the visible items are not
	 * rebuilt here.
	 */
	public void setFilterLambda(final JcULambda.JcLambda_TUrBool<T, String> pFilterLambda) {
		mFilterLambda = pFilterLambda;
	}

	private void filter() {
		final String filterString = this.cFilterText.getText();
		final ArrayList<T> visData = new ArrayList<>();
		if (JcUString.isInvalid(filterString)) {
			for (final T t : this.mData)
				visData.add(t);
		}
		else {
			for (final T t : this.mData) {
				final boolean ok = this.mFilterLambda.run(t, filterString);
				if (ok) visData.add(t);
			}
		}

		// Calls the parent's setListData so the overridden version here, which would replace
		// mData, is not run again.
		super.setListData(visData);
	}

	@Override
	public void setListData(final Iterable<? extends T> pItems) {
		// Keeps the iterable itself and walks it again on every filter change.
		this.mData = pItems;
		this.filter();
	}
}

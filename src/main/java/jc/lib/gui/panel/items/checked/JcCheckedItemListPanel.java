/*
 * Shows a scrollable list in which clicking an item toggles it between checked and unchecked, and
 * keeps the full item list, an optional filter and the set of checked items side by side.
 * setListData stores the items and hands the filtered result to the inner JcCList. Checked items
 * live in an observable list, so any change to it refreshes the list's look through itemsChanged.
 * Only a mouse click fires EVENT_SELECTION_CHANGED; the programmatic selection methods change the
 * same list but do not fire it.
 */
package jc.lib.gui.panel.items.checked;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

import jc.lib.collection.filter.JcIFilter;
import jc.lib.collection.filter.JcPriorityFilter;
import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.container.collection.list.array.JcObservableList;
import jc.lib.gui.controls.list.JcCList;
import jc.lib.lang.thread.event.JcEvent;

/** List panel whose items are toggled on and off by clicking them.
 *
 * @param <T>
 */
public class JcCheckedItemListPanel<T> extends JComponent {

	private static final long serialVersionUID = 7614325537281116861L;

	public final JcEvent<JcCheckedItemListPanel<T>> EVENT_SELECTION_CHANGED = new JcEvent<>();

	protected final JcCList<T> gList = new JcCList<>();

	/** additional constructs to make the list behave like a mass select with checkboxes */
	private final JcObservableList<T> mSelectedItems = new JcObservableList<>();// holding all user selected items.
	/**
	 * Null means no filtering: setListData then shows mItems as it is.
	 */
	private JcIFilter<T> mFilter;
	protected JcArrayList<T> mItems   = new JcArrayList<>();//needed for filtering
	/**
	 * Stays null until setListData has run once.
	 */
	private JcArrayList<T> mVisibleItems;

	public JcCheckedItemListPanel() {
		this.setLayout(new BorderLayout());
		gList.setModel(new JcCheckedItemListPanelModel<>(this));
		gList.setCellRenderer(new CheckListRenderer<T>(this));
		gList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		gList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent event) {
				final int     index = gList.locationToIndex(event.getPoint());
				if (index < 0) return; // empty list: no item was clicked
				final T item  = gList.getModel().getElementAt(index);
				// Goes through setSelected, which changes mSelectedItems and so also triggers
				// itemsChanged through the listener added in the constructor.
				setSelected(item, !isSelected(item));// toggle selection
				// Repaints only the clicked cell's bounds so its check mark updates at once.
				gList.repaint(gList.getCellBounds(index, index));
				// Fired after the toggle, so listeners reading getSelectedItems see the new state.
				EVENT_SELECTION_CHANGED.trigger(JcCheckedItemListPanel.this);
			}
		});
		this.add(new JScrollPane(gList));

		//use observable list to gain some data events

		mSelectedItems.EVENT_ITEMS_CHANGED.addListener(t -> itemsChanged());
	}
	protected boolean isSelected(final T pValue) {
		return this.mSelectedItems.containsItem(pValue);
	}
	public void addSelectedItem(final T pItem) {
		mSelectedItems.addItem(pItem);
	}
	public void removeSelectedItem(final T pItem) {
		mSelectedItems.removeItem(pItem);
	}
	public int getSelectedItemCount() {
		return mSelectedItems.getItemCount();
	}
	public void setListData(final Iterable<T> pData) {
		// Builds a new list instead of clearing mItems, because setFilter passes mItems itself as
		// pData; clearing it first would empty the source before it is copied.
		final JcArrayList<T> newItems = new JcArrayList<>();
		newItems.addItems(pData);
		mItems = newItems;
		if (this.mFilter == null) {
			// Without a filter the visible list is the same object as mItems.
			this.mVisibleItems = mItems;
		}
		else {
			this.mVisibleItems = mFilter.filter(newItems);
		}

		this.gList.setListData(mVisibleItems);
	}
	public void setFilter(final JcIFilter<T> pFilter) {
		this.mFilter = pFilter;
		setListData(mItems);
	}
	public void setFilter_JcPriorityFilter(final String pFilterString, final boolean pCaseInSensitive) {
		mFilter = new JcPriorityFilter<>(pFilterString, pCaseInSensitive);
		setListData(mItems);
	}
	public JcArrayList<T> getSelectedItems() {
		return new JcArrayList<>(this.mSelectedItems);
	}
	public JcArrayList<T> getVisibleItems() {
		return new JcArrayList<>(this.mVisibleItems);
	}
	/**
	 * Clears first, so afterwards only the given items are checked; the test passes a single "2"
	 * this way.
	 */
	public void setSelectedItems(final T... pItems) {
		this.mSelectedItems.removeAllItems();
		this.mSelectedItems.addItems(pItems);
	}
	public void setSelectedItems(final Iterable<T> pItems) {
		this.mSelectedItems.removeAllItems();
		this.mSelectedItems.addItems(pItems);
	}
	public void setSelected(final T pItem, final boolean pSelected) {
		if (pSelected) {
			this.addSelectedItem(pItem);
		}
		else {
			this.removeSelectedItem(pItem);
		}
	}
	public ListModel<T> getModel() {
		return this.gList.getModel();
	}
	/**
	 * Public because the selection listener calls it, and callers may also use it to force a
	 * redraw.
	 */
	public void itemsChanged() {
		gList.updateUI();
	}
}

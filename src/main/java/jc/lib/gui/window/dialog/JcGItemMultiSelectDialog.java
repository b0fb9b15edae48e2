/*
 * Modal dialog for picking several items from a checked list, with a filter field on top and
 * None/All/Invert labels that act only on the items the filter leaves visible. The static getItems
 * builds the dialog, blocks while it is shown, and returns what OK stored, or null if the dialog
 * was closed another way. Selections made under one filter survive a change of filter, because
 * each bulk action carries hidden selected items over.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.controls.text.filter.JcCFilterField;
import jc.lib.gui.panel.items.checked.JcCheckedItemListPanel;
import jc.lib.gui.util.JcUWindow;

public class JcGItemMultiSelectDialog<T> extends JDialog {
	private static final long serialVersionUID = 5424382932082322623L;


	/**
	 * Blocks until the dialog is hidden by OK or closed; the dialog is disposed before the
	 * selection is returned.
	 */
	public static <U> JcArrayList<U> getItems (final Window pParent, final String pTitle, final Iterable<U> pItems, final Iterable<U> pPreselected) {
		final JcGItemMultiSelectDialog<U> diag = new JcGItemMultiSelectDialog<> (pParent, pTitle, pItems, pPreselected);
		final JcArrayList<U> ret = diag.getItems ();
		diag.dispose ();
		return ret;

	}

	/**
	 * Demo item for main whose label is cut at a random position, so the list shows differing
	 * text.
	 */
	static class Test {
		int mId = (int) (Math.random () * 100);
		public Test () {

		}

		@Override public String toString () {
			if (mName == null) {
				mName = getClass ().getSimpleName() + "[" + mId + "]";
				mName = mName.substring ((int) Math.min (Math.random () * 10, mName.length ()));
			}
			return mName;
		}
		private String mName;
	}

	/**
	 * Demo that offers seven Test items, about half preselected at random, and prints the chosen
	 * ones unless the dialog was closed without OK.
	 */
	public static void main (final String[] args) {
		final ArrayList<Test> instances = new ArrayList<> ();
		for (int i = 0; i < 7; i++)
			instances.add (new Test ());
		final ArrayList<Test> selected = new ArrayList<> ();
		for (int i = 0; i < instances.size (); i++)
			if (Math.random () < 0.5)
				selected.add (instances.get (i));
		final JcArrayList<Test> items = getItems (null, "Bier!", instances, selected);
		if (items == null) return;
		for (final Test t : items) {
			System.out.println ("\tSel: "+t);
		}

	}

	private final JcCheckedItemListPanel<T> gLst = new JcCheckedItemListPanel<> ();

	/**
	 * Stays null unless OK is pressed, which is how callers tell a confirmed empty selection from
	 * a dismissed dialog.
	 */
	private JcArrayList<T> mReturnValue = null;

	private JcGItemMultiSelectDialog(Window pParent, String pTitle, Iterable<T> pItems, Iterable<T> pPreselected) {
		super (pParent);
		setLayout (new BorderLayout ());
		setTitle (pTitle);
		setModal (true);
		this.setLocationRelativeTo (pParent);
		this.setDefaultCloseOperation (DISPOSE_ON_CLOSE);
		JPanel panTop = new JPanel (new BorderLayout ());
		final JcCFilterField ff = new JcCFilterField ();
		// Every change in the filter text re-filters the list at once.
		ff.EVENT_FILTER_CHANGED.addListener (s -> filter (ff.getText ()));
		panTop.add (ff, BorderLayout.CENTER);
		JPanel panSelection = new JPanel ();
		panSelection.add (new JLabel ("Selection: "));
		JLabel btn = new JLabel ("None");
		btn.setBorder (new LineBorder (Color.DARK_GRAY));
		btn.addMouseListener (new MouseAdapter () { @Override public void mouseClicked (MouseEvent pE) {gBtnUnselect ();} });
		panSelection.add (btn);
		JLabel btn2 = new JLabel ("All");
		btn2.setBorder (new LineBorder (Color.DARK_GRAY));
		btn2.addMouseListener (new MouseAdapter () { @Override public void mouseClicked (MouseEvent pE) {gBtnSelect ();} });
		panSelection.add (btn2);
		JLabel btn3 = new JLabel ("Invert");
		btn3.setBorder (new LineBorder (Color.DARK_GRAY));
		btn3.addMouseListener (new MouseAdapter () { @Override public void mouseClicked (MouseEvent pE) {gBtnInvert ();} });
		panSelection.add (btn3);
		panTop.add (panSelection, BorderLayout.SOUTH);
		this.add (panTop, BorderLayout.NORTH);
		this.add (gLst, BorderLayout.CENTER);
		this.add (new JcCButton ("OK", a -> {gBtnOk_click ();}), BorderLayout.SOUTH);
		gLst.setListData (pItems);
		// Without a preselection the list starts with nothing checked.
		if (pPreselected != null)
			gLst.setSelectedItems (pPreselected);
		pack ();
		// Escape closes the dialog without OK, so getItems returns null.
		JcUWindow.activate_CloseOnEscape (this);
	}

	JcGItemMultiSelectDialog () {

	}

	/**
	 * Adds the visible items to the current selection through a HashSet, so duplicates collapse by
	 * equals and hashCode; e.g. selected {x}, visible {a,b} gives {x,a,b}.
	 */
	protected void gBtnSelect () {
		final HashSet<T> all = new HashSet<> ();
		gLst.getSelectedItems ().copyTo(all);
		all.addAll (gLst.getSelectedItems ().asList ());
		all.addAll (gLst.getVisibleItems ().asList ());
		gLst.setSelectedItems (all);
	}
	/**
	 * Unchecks only the visible items and keeps hidden ones; e.g. selected {a,x}, visible {a,b}
	 * gives {x}.
	 */
	protected void gBtnUnselect () {
		final HashSet<T> all = new HashSet<> ();
		all.addAll (gLst.getSelectedItems ().asList ());
		all.removeAll (gLst.getVisibleItems ().asList ());
		gLst.setSelectedItems (all);
	}
	/**
	 * Flips the visible items and keeps hidden selections: with visible {a,b,c} and selected
	 * {b,x}, where x is filtered out, all becomes {a,c}, hidden becomes {x}, and the result is
	 * {a,c,x}.
	 */
	protected void gBtnInvert () {
		final HashSet<T> all = new HashSet<> ();
		all.addAll (gLst.getVisibleItems ().asList ());
		all.removeAll (gLst.getSelectedItems ().asList ());
		final HashSet<T> hidden = new HashSet<> (gLst.getSelectedItems ().asList ());
		hidden.removeAll (gLst.getVisibleItems ().asList ());
		all.addAll (hidden);
		gLst.setSelectedItems (all);
	}

	protected void gBtnOk_click () {
		mReturnValue = gLst.getSelectedItems ();
		// Hiding instead of disposing ends the modal setVisible in getItems, which then returns
		// this value.
		this.setVisible (false);
	}

	private JcArrayList<T> getItems () {
		this.setVisible (true);
		return mReturnValue;
	}

	private void filter (String pFilter) {
		gLst.setFilter_JcPriorityFilter (pFilter, true);
	}

}

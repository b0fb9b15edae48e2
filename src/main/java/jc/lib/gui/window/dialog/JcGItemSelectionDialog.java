/*
 * Modal list dialog for choosing one item or several from a collection. The static helpers build a
 * fresh dialog, preselect items, block while it is shown, and return what okCancel stored. OK or a
 * double click stores the list selection, and Cancel or closing the window leaves the result null.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.List;

import javax.swing.JDialog;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.controls.JcCOkCancelPanel;
import jc.lib.gui.controls.list.JcCList;

public class JcGItemSelectionDialog<T> extends JDialog {
	private static final long serialVersionUID = 5424382932082322623L;


	/**
	 * Returns the single selected item, or null if the user cancelled or closed the dialog.
	 */
	public static <T> T getItem (final Collection<T> pCollection, final String pTitle, final Window pOwner, final T pPreSelectedItem) {
		final JcGItemSelectionDialog<T> diag = new JcGItemSelectionDialog<> (pCollection, pTitle, pOwner);
		return diag.getSelectedItem (pPreSelectedItem);
	}
	/**
	 * Wraps the varargs preselection in a JcArrayList and delegates to the Iterable overload.
	 */
	public static <T> List<T> getItems (final Collection<T> pCollection, final String pTitle, final Window pOwner, final T... pPreSelectedItems) {
		return getItems (pCollection, pTitle, pOwner, new JcArrayList<T> (pPreSelectedItems));
	}
	public static <T> List<T> getItems (final Collection<T> pCollection, final String pTitle, final Window pOwner, final Iterable<T> pPreSelectedItems) {
		final JcGItemSelectionDialog<T> diag = new JcGItemSelectionDialog<> (pCollection, pTitle, pOwner);
		return diag.getSelectedItems (pPreSelectedItems);
	}

	private final JcCList<T> gLstItems;
	/**
	 * mReturnValue serves getItem and mReturnValues serves getItems; okCancel fills both, so one
	 * handler covers both modes.
	 */
	private T mReturnValue = null;
	private List<T> mReturnValues = null;

	private JcGItemSelectionDialog(final Collection<T> pCollection, final String pTitle, final Window pParent) {
		super (pParent);
		this.setTitle (pTitle);
		this.setModal (true);
		this.setLayout (new BorderLayout ());

		gLstItems = new JcCList<>();
		// A double click counts as OK, so one item can be picked without the button bar.
		gLstItems.addMouseListener (new MouseAdapter () {@Override public void mouseClicked (MouseEvent e) {if (e.getClickCount () >= 2) okCancel (JcEDialogResult.OK);}});
		gLstItems.getBackingList ().addItems (pCollection);
		this.add (gLstItems, BorderLayout.CENTER);

		// The panel's callback passes the result as its second argument, which okCancel checks for
		// confirmation.
		final JcCOkCancelPanel gOkCancel = new JcCOkCancelPanel ( (s1, s2) -> okCancel (s2));
		this.add (gOkCancel, BorderLayout.SOUTH);

		this.setSize (800, 600);
		this.setLocationRelativeTo (pParent);
	}

	JcGItemSelectionDialog () {
		gLstItems = null;
	}

	private T getSelectedItem (final T pPreSelectedItem) {
		if (pPreSelectedItem != null)
			gLstItems.setSelectedItem (pPreSelectedItem);
		this.setVisible (true);
		// setVisible returns once okCancel hides the dialog or the window is closed, and the
		// dialog is then disposed before the result is read.
		this.dispose ();
		return mReturnValue;
	}
	private List<T> getSelectedItems (final T... pPreSelectedItem) {
		return getSelectedItems (new JcArrayList<> (pPreSelectedItem));
	}
	private List<T> getSelectedItems (final Iterable<T> pPreSelectedItem) {
		if (pPreSelectedItem != null)
			gLstItems.setSelectedItems (pPreSelectedItem);
		this.setVisible (true);
		this.dispose ();
		return mReturnValues;
	}

	void okCancel (final JcEDialogResult pResult) {
		// Only a confirming result copies the selection, and hiding the dialog releases the
		// blocked setVisible call in the getter.
		if (pResult.isConfirm ()) {
			mReturnValue = gLstItems.getSelectedItem ();
			mReturnValues = gLstItems.getSelectedItems ();
		} else {
			mReturnValue = null;
		}
		this.setVisible (false);
	}

}

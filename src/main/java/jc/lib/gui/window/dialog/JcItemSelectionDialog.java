/*
 * A modal dialog that lets the user pick one or more items from a list and hands back the choice.
 * Each static helper builds a fresh dialog, marks any preselected items, then calls
 * setVisible(true), which blocks because the dialog is modal. The OK/Cancel panel or a
 * double-click routes to the click handler. On OK or YES that handler copies the list selection
 * into the two return fields and hides the dialog. The helper then disposes the dialog and returns
 * the stored field.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JDialog;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.controls.JcCOkCancelPanel;
import jc.lib.gui.controls.list.JcCList;
import jc.lib.gui.util.JcUWindow;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;

public class JcItemSelectionDialog<T> extends JDialog {

	private static final long serialVersionUID = 5424382932082322623L;

	public static <T> T getItem(Iterable<T> pCollection, String pTitle, Window pOwner, T pPreSelectedItem) {
		final JcItemSelectionDialog<T> diag = new JcItemSelectionDialog<>(pCollection, pTitle, pOwner);
		return diag.getSelectedItem(pPreSelectedItem);
	}

	/**
	 * Varargs form: wraps the preselected items in a list and delegates to the Iterable overload.
	 */
	public static <T> List<T> getItems(Iterable<T> pCollection, String pTitle, Window pOwner, T... pPreSelectedItems) {
		return getItems(pCollection, pTitle, pOwner, new JcArrayList<>(pPreSelectedItems));
	}

	public static <T> List<T> getItems(Iterable<T> pCollection, String pTitle, Window pOwner, Iterable<T> pPreSelectedItems) {
		final JcItemSelectionDialog<T> diag = new JcItemSelectionDialog<>(pCollection, pTitle, pOwner);
		return diag.getSelectedItems(pPreSelectedItems);
	}

	/**
	 * Both return fields start null and stay null unless OK or YES is chosen, so closing the
	 * dialog any other way yields null.
	 */
	private final JcCList<T>	gLstItems;
	private T					mReturnValue	= null;
	private List<T>				mReturnValues	= null;

	/**
	 * Private, so dialogs are only built through the static helpers; setModal(true) is what makes
	 * the later setVisible(true) block until the dialog is hidden.
	 */
	private JcItemSelectionDialog(Iterable<T> pCollection, String pTitle, Window pParent) {
		super(pParent);
		setTitle(pTitle);
		setModal(true);
		setLayout(new BorderLayout());
		JcUWindow.activate_CloseOnEscape(this);
		this.gLstItems = new JcCList<>();
		this.gLstItems.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent pE) {
				// A double-click counts as OK, so it confirms whatever row the click just
				// selected.
				if (pE.getClickCount() >= 2) {
					iGJcOkCancelPanelListener_Clicked(JcEDialogResult.OK);
				}
			}
		});
		this.gLstItems.getBackingList().addItems(pCollection);
		add(this.gLstItems, BorderLayout.CENTER);
		add(new JcCOkCancelPanel((p, q) -> iGJcOkCancelPanelListener_Clicked(q)), BorderLayout.SOUTH);
		setSize(800, 600);
		setLocationRelativeTo(pParent);
	}

	/**
	 * Leaves the list null, so the selection methods cannot be used on an instance built this way.
	 */
	JcItemSelectionDialog() {
		this.gLstItems = null;
	}

	private T getSelectedItem(T pPreSelectedItem) {
		if (pPreSelectedItem != null) {
			this.gLstItems.setSelectedItem(pPreSelectedItem);
		}
		// Blocks here until the click handler hides the dialog; dispose() then frees it before the
		// stored value is read.
		setVisible(true);
		dispose();
		return this.mReturnValue;
	}

	private List<T> getSelectedItems(T... pPreSelectedItem) {
		return getSelectedItems(new JcArrayList<>(pPreSelectedItem));
	}

	private List<T> getSelectedItems(Iterable<T> pPreSelectedItem) {
		if (pPreSelectedItem != null) {
			this.gLstItems.setSelectedItems(pPreSelectedItem);
		}
		setVisible(true);
		dispose();
		return this.mReturnValues;
	}

	/**
	 * OK and YES share one path, and NO and CANCEL share another. Cancelling resets only the
	 * single-item result; the list result keeps its earlier value, which is null for a dialog
	 * built by the helpers.
	 */
	void iGJcOkCancelPanelListener_Clicked(JcEDialogResult pResult) {
		switch (pResult) {
			case YES:
			case OK:
				this.mReturnValue = this.gLstItems.getSelectedItem();
				this.mReturnValues = this.gLstItems.getSelectedItems();
				setVisible(false);
				break;
			case NO:
			case CANCEL:
				this.mReturnValue = null;
				setVisible(false);
				break;
			default:
				throw new JcXNotImplementedCaseException(pResult);
		}
	}

}

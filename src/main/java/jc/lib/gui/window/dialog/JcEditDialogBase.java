/*
 * Modal editor for a value of type T: edit shows the value through displayValue, blocks until the
 * dialog is closed, and returns what the OK or Cancel handler left in mReturnValue.
 */
package jc.lib.gui.window.dialog;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import jc.lib.gui.util.JcUGui;

public abstract class JcEditDialogBase<T> extends JcDialogBase {
	private static final long serialVersionUID = 5885644717986416710L;

	protected T mOriginalValue = null;
	protected T mReturnValue = null;

	public JcEditDialogBase(Window pParent) {
		super(pParent);

		// Escape cancels, Ctrl+Enter confirms
		JcUGui.addKeyCatch (this, KeyEvent.VK_ESCAPE, e -> gBtnCancel_Click());
		JcUGui.addKeyCatch (this, KeyEvent.VK_ENTER , InputEvent.CTRL_DOWN_MASK, e -> gBtnOK_Click());
	}

	public T edit(T pOriginalValue, String pTitle) {
		mOriginalValue = pOriginalValue;
		// Seeding the result with the original means any close other than OK or Cancel hands the
		// original value back.
		mReturnValue = pOriginalValue;
		displayValue (pOriginalValue);
		setTitle(pTitle);
		setModal(true);
		// As the dialog is modal, this call blocks until a handler disposes the dialog.
		setVisible(true);
		dispose ();
		return mReturnValue;
	}

	protected abstract void displayValue(T pSelectedValue);

	protected abstract T getSelectedValue();

	@Override
	protected void gBtnOK_Click() {
		// If getSelectedValue throws, the exception is swallowed and the dialog stays open with
		// the earlier result, so the user can correct the input.
		try {
			mReturnValue = getSelectedValue();
			dispose();
		} catch (final Exception e) {}
	}

	@Override
	protected void gBtnCancel_Click() {
		try {
			// Escape also lands here, so the caller gets null for a cancelled edit.
			mReturnValue = null;
		} catch (final Exception e) {}
		dispose();
	}

}

/*
 * Shows a confirm dialog and a small edit dialog, answering each from a helper thread by clicking
 * OK or pressing Escape. OK should yield OK or the edited text, and Escape CANCEL or null.
 */
package jc.lib.gui.window.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jc.lib.gui.enums.JcEDefaultCloseOperation;
import jc.lib.gui.util.JcUWindow;
import jc.lib.gui.window.WinDriver;

class JcGResultDialogTest {

	@BeforeAll
	static void registerApp() {
		WinDriver.registerApp();
	}

	/**
	 * Looks Escape up in both the root pane's and the content pane's window-wide input maps and
	 * runs each action it finds, so a binding on either pane is triggered.
	 */
	static void pressEscape(final java.awt.Window pWindow) {
		final JRootPane rp = ((javax.swing.RootPaneContainer) pWindow).getRootPane();
		final KeyStroke esc = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		for (final javax.swing.JComponent c : new javax.swing.JComponent[] { rp, (javax.swing.JComponent) rp.getContentPane() }) {
			final Object key = c.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).get(esc);
			if (key != null) c.getActionMap().get(key).actionPerformed(new java.awt.event.ActionEvent(c, 0, "esc"));
		}
	}

	/**
	 * setVisible is expected to block until the queued answer closes the dialog, which is why the
	 * answer is started first.
	 */
	private static JcEDialogResult showConfirm(final java.util.function.Consumer<java.awt.Window> pAnswer) {
		final JcGResultDialog d = JcUWindow.createConfirm(null, new JLabel("value?"), "Confirm me", JcEDefaultCloseOperation.DISPOSE);
		WinDriver.answer("Confirm me", pAnswer);
		d.setVisible(true);
		d.dispose();
		return d.getResult();
	}

	@Test
	void confirmDialogGivesOkOrCancelOnEscape() {
		assertEquals(JcEDialogResult.OK, showConfirm(w -> WinDriver.find(w, javax.swing.AbstractButton.class, b -> "OK".equals(b.getText())).doClick()));
		assertEquals(JcEDialogResult.CANCEL, showConfirm(JcGResultDialogTest::pressEscape));
	}

	/**
	 * A minimal edit dialog: displayValue fills the text field and getSelectedValue reads it back,
	 * which edit is expected to return on OK.
	 */
	static class TextEditDialog extends JcEditDialogBase<String> {
		private static final long	serialVersionUID	= 1L;
		final JTextField			gTxt				= new JTextField(10);

		TextEditDialog() {
			super(null);
			getChildComponentPanel().add(this.gTxt);
		}

		@Override protected void displayValue(final String pValue) { this.gTxt.setText(pValue); }

		@Override protected String getSelectedValue() { return this.gTxt.getText(); }
	}

	@Test
	void editDialogReturnsEditedValueOrNullOnCancel() {
		WinDriver.answer("Edit", w -> {
			((TextEditDialog) w).gTxt.setText("new");
			WinDriver.find(w, javax.swing.AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		// The answer casts the found window to TextEditDialog so it can type into gTxt before
		// clicking OK.
		assertEquals("new", new TextEditDialog().edit("old", "Edit"));
		WinDriver.answer("Edit", JcGResultDialogTest::pressEscape);
		assertNull(new TextEditDialog().edit("old", "Edit"));
	}
}

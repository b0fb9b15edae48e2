/*
 * A dialog whose caller puts controls into getContentPane2, above a JcCOkCancelPanel. A click on
 * that panel stores the reported result and hides the dialog, after which getResult tells which
 * button closed it.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;

import jc.lib.gui.controls.JcCOkCancelPanel;

public class JcGResultDialog extends JDialog {

	private static final long	serialVersionUID	= -2081565512329347712L;

	private final JPanel			gContentPane		= new JPanel();
	private final JcCOkCancelPanel	gOkCancelPanel		= new JcCOkCancelPanel((p, r) -> buttonClicked(r));

	/**
	 * Stays CANCEL unless a button reports otherwise, so closing the window by other means reads
	 * as cancel.
	 */
	private JcEDialogResult mResult = JcEDialogResult.CANCEL;

	public JcGResultDialog(final Window pOwner, final String pTitle, final boolean pModal) {
		// With APPLICATION_MODAL, setVisible(true) blocks until the dialog is hidden.
		super(pOwner, pTitle, pModal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		final Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.add(this.gContentPane, BorderLayout.CENTER);
		c.add(this.gOkCancelPanel, BorderLayout.SOUTH);
	}

	private void buttonClicked(final JcEDialogResult pResult) {
		this.mResult = pResult;
		setVisible(false);
	}

	public Container getContentPane2() {
		return this.gContentPane;
	}

	public void setButtonPanelVisible(final boolean pVisible) {
		this.gOkCancelPanel.setVisible(pVisible);
	}

	public JcEDialogResult getResult() {
		return this.mResult;
	}
}

package jc.lib.gui.controls.button;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.lang.lambdas.JcULambda;

/** A button whose action gets the button and the event; an exception from the action is shown instead of passed on. */
public class JcCButton_Safe extends JButton {
	private static final long serialVersionUID = 1850393046421458725L;

	public JcCButton_Safe(final String pTitle, final JcULambda.JcLambda_TU<JcCButton_Safe, ActionEvent> pAction) {
		super(pTitle);
		addActionListener(e -> {
			// Only Exception is caught, so an Error thrown by the action still leaves the
			// listener.
			try {
				pAction.run(this, e);
			} catch (final Exception ex) {
				JcUDialog.showError(this, ex);
			}
		});
	}

}

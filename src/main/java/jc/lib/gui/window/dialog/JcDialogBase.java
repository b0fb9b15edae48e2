/*
 * Base for dialogs with a content panel in the centre and a Cancel/OK bar at the bottom;
 * subclasses fill getChildComponentPanel and implement the two click handlers that the buttons
 * call.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import jc.lib.gui.controls.button.JcCButton;
import jc.lib.lang.app.JcUApp;

public abstract class JcDialogBase extends JcGSavingDialog {
	private static final long serialVersionUID = 6852739653731981176L;

	private final JPanel mChildComponentPanel;

	protected JcDialogBase(final Window pParent) {
		super(pParent);
		setTitle(JcUApp.getDefaultDialogTitle ());
		setLayout(new BorderLayout());
		mChildComponentPanel = new JPanel ();
		add (mChildComponentPanel, BorderLayout.CENTER);

		// The glue pushes Cancel to the left edge and OK to the right, and the empty border keeps
		// 10 px above and below and 20 px at the sides.
		final Box x = Box.createHorizontalBox();
		x.setBorder(new EmptyBorder(10, 20, 10, 20));
		x.add(new JcCButton("Cancel", (e) -> gBtnCancel_Click()));
		x.add(Box.createHorizontalGlue());
		x.add(new JcCButton("OK", (e) -> gBtnOK_Click()));
		this.add(x, BorderLayout.SOUTH);
	}

	/**
	 * Builds the dialog with no parent window.
	 */
	protected JcDialogBase() {
		this(null);
	}

	public JPanel getChildComponentPanel () {
		return mChildComponentPanel;
	}

	protected abstract void gBtnOK_Click();
	protected abstract void gBtnCancel_Click();

}

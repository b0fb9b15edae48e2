/*
 * Builds a right-aligned row with Cancel and then OK, separated by a 10-pixel strut. A click
 * reports which button was pressed by calling one callback with this panel and JcEDialogResult.OK
 * or CANCEL. Both labels can be changed after construction.
 */
package jc.lib.gui.controls;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.window.dialog.JcEDialogResult;
import jc.lib.lang.lambdas.JcULambda;

public class JcCOkCancelPanel extends JPanel {

	private static final long												serialVersionUID		= 5869962622118787967L;
	/**
	 * The lambdas only read mLambda when clicked, which is after the constructor has assigned it.
	 */
	private final JcCButton gBtnOK     = new JcCButton("OK", e -> btnOk_Click());
	private final JcCButton gBtnCancel = new JcCButton("Cancel", e -> btnCancel_Click());
	private final JcULambda.JcLambda_TU<JcCOkCancelPanel, JcEDialogResult>	mLambda;

	public JcCOkCancelPanel(JcULambda.JcLambda_TU<JcCOkCancelPanel, JcEDialogResult> pLambda) {
		this.mLambda = pLambda;
		setLayout(new BorderLayout());
		final JPanel main = new JPanel();
		main.setLayout(new BoxLayout(main, BoxLayout.X_AXIS));
		// Glue first absorbs the spare width, pushing both buttons to the right edge.
		main.add(Box.createHorizontalGlue());
		main.add(this.gBtnCancel);
		main.add(Box.createHorizontalStrut(10));
		main.add(this.gBtnOK);
		add(main);
	}

	/**
	 * Prints a trace line and then hands OK to the callback; a null callback throws here.
	 */
	protected void btnOk_Click() {
		System.out.println("JcCOkCancelPanel.btnOk_Click()");
		this.mLambda.run(this, JcEDialogResult.OK);
	}

	protected void btnCancel_Click() {
		System.out.println("JcCOkCancelPanel.btnCancel_Click()");
		this.mLambda.run(this, JcEDialogResult.CANCEL);
	}

	public void setOkText(String pText) {	this.gBtnOK.setText(pText);}

	public void setCancelText(String pText) {	this.gBtnCancel.setText(pText);}
}

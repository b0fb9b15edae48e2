/*
 * Maps Swing option-pane result codes to dialog outcomes, grouped into confirming (OK, YES) and
 * denying (NO, CANCEL).
 */
package jc.lib.gui.window.dialog;

import javax.swing.JOptionPane;

public enum JcEDialogResult {
	OK(JOptionPane.OK_OPTION)
	, CANCEL(JOptionPane.CANCEL_OPTION)
	, YES(JOptionPane.YES_OPTION)
	, NO(JOptionPane.NO_OPTION)
	;

	private final int mCode;

	private JcEDialogResult(final int pCode) {
		mCode = pCode;
	}

	/**
	 * OK and YES share one JOptionPane code, so a code cannot be mapped back to a single constant.
	 */
	public int getCode() {
		return mCode;
	}

	public boolean isConfirm() {
		return this == OK || this == YES;
	}

	public boolean isDeny() {
		return this == NO || this == CANCEL;
	}
}

package jc.lib.gui.enums;

import javax.swing.JOptionPane;

public enum JcEDialogResult {
	OK(JOptionPane.OK_OPTION)
	, CANCEL(JOptionPane.CANCEL_OPTION)
	;

	private final int mCode;

	private JcEDialogResult(final int pCode) {
		mCode = pCode;
	}

	public int getCode() {
		return mCode;
	}
}

/*
 * Message kinds, each holding the matching JOptionPane message type constant that getCode returns.
 */
package jc.lib.gui.enums;

import javax.swing.JOptionPane;

public enum JcEMessageType {
	PLAIN_MESSAGE(JOptionPane.PLAIN_MESSAGE),
	;

	private final int mCode;

	private JcEMessageType(final int pCode) { mCode = pCode; }

	public int getCode() {
		return mCode;
	}
}

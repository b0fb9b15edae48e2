/*
 * Maps each window close behaviour to its WindowConstants code and can also carry that behaviour
 * out directly on a window.
 */
package jc.lib.gui.enums;

import java.awt.Window;

import javax.swing.WindowConstants;

import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;

public enum JcEDefaultCloseOperation {
	DISPOSE(WindowConstants.DISPOSE_ON_CLOSE),
	HIDE(WindowConstants.HIDE_ON_CLOSE),
	NOTHING(WindowConstants.DO_NOTHING_ON_CLOSE),
	EXIT(WindowConstants.EXIT_ON_CLOSE),
	;

	private final int mValue;

	private JcEDefaultCloseOperation(final int pVal) { mValue = pVal; }

	public int getWindowConstant() {
		return mValue;
	}

	/**
	 * Runs the action now instead of registering it: EXIT stops the JVM with status 0, and HIDE
	 * only makes the window invisible.
	 */
	public void applyTo(final Window pWindow) {
		switch (this) {
		case DISPOSE: pWindow.dispose(); break;
		case HIDE: pWindow.setVisible(false); break;
		case NOTHING: break;
		case EXIT: System.exit(0); break;
		//---------------------------
		default: throw new JcXNotImplementedCaseException(this);
		}
	}
}

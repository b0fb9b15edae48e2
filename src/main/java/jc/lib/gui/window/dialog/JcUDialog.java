/*
 * Static shortcuts for message, confirmation, input, error and warning dialogs. Messages and input
 * go through JOptionPane with the app's default dialog title, confirmation goes through JcConfirm,
 * and errors and warnings through JcMessage.
 */
package jc.lib.gui.window.dialog;

import java.awt.Component;

import javax.swing.JOptionPane;

import jc.lib.lang.app.JcUApp;

public class JcUDialog {
	/**
	 * Private constructor: the class has only static members.
	 */
	private JcUDialog() {}

	public static void showMessage(final Component pParent, final String pText) {
		JOptionPane.showMessageDialog(pParent, pText, JcUApp.getDefaultDialogTitle_noEx(), JOptionPane.INFORMATION_MESSAGE);
	}

	public static JcEDialogResult showConfirm(final Component pParent, final String pText) {
		return JcConfirm.show(pParent, pText, JcUApp.getDefaultDialogTitle_noEx());
	}

	/** @return the text entered, or null if aborted (Esc) */
	public static String showInput(final Component pParent, final String pText, final String pDefault) {
		// The cast is needed because showInputDialog returns Object. With no choice list it shows
		// a text field, so the value is the entered String, or null if the dialog is aborted.
		return (String) JOptionPane.showInputDialog(pParent, pText, JcUApp.getDefaultDialogTitle_noEx(), JOptionPane.QUESTION_MESSAGE, null, null, pDefault);
	}

	public static void showError(final Throwable pThrowable) {
		showError(null, pThrowable);
	}

	public static void showError(final Component pParent, final Throwable pThrowable) {
		JcMessage.error(JcUApp.getDefaultDialogTitle_noEx(), pThrowable);
	}

	public static void showWarning(final Component pParent, final String pMessage, final String pTitle) {
		JcMessage.warn(pMessage, pTitle);
	}

	public static void showWarning(final Component pParent, final Throwable pThrowable) {
		JcMessage.warn(JcUApp.getDefaultDialogTitle_noEx(), pThrowable);
	}
}

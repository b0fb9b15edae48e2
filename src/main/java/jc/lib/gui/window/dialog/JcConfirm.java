/*
 * Asks a yes/no/cancel question and maps the answer to JcEDialogResult, reading a console line
 * when the environment is headless and showing a Swing confirm dialog otherwise.
 */
package jc.lib.gui.window.dialog;

import java.awt.Component;

import javax.swing.JOptionPane;

import jc.lib.io.JcReader;
import jc.lib.java.environment.JcEnvironmentDesktop;
import jc.lib.lang.app.JcUApp;

public class JcConfirm {
	private JcConfirm () {}

	public static JcEDialogResult show (final Component pParentComponent, final String pText) {
		return show (pParentComponent, pText, JcUApp.getDefaultDialogTitle ());
	}
	public static JcEDialogResult show(final Component pParentComponent, final String pText, final String pTitle) {
		if (JcEnvironmentDesktop.isHeadless ()) {
			System.out.println (pTitle+": " + pText);
			final String ans = JcReader.readLine_simple ().toUpperCase ();
			// The answer is upper-cased first, so "y", "Yes" or an empty line (just Enter) give
			// YES, "n" gives NO, and anything else, e.g. "maybe", gives CANCEL.
			if (ans.equals ("") || ans.equals ("YES") || ans.equals ("Y"))
				return JcEDialogResult.YES;
			if (ans.equals ("NO") || ans.equals ("N"))
				return JcEDialogResult.NO;
			return JcEDialogResult.CANCEL;
		} else {
			final int ans = JOptionPane.showConfirmDialog (pParentComponent, pText, pTitle, JOptionPane.YES_NO_CANCEL_OPTION);
			switch (ans) {
			case JOptionPane.YES_OPTION	: return JcEDialogResult.YES;
			case JOptionPane.NO_OPTION	: return JcEDialogResult.NO;
			}
			// The Cancel button and closing the dialog without choosing both end up here as
			// CANCEL.
			return JcEDialogResult.CANCEL;
		}
	}
}

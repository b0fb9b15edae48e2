/*
 * Hands a file to the desktop's default editor or opener through java.awt.Desktop and shows any
 * IOException in an error dialog; other exceptions, such as an unsupported action, reach the
 * caller.
 */
package jc.pictser.v4.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import jc.lib.gui.window.dialog.JcUDialog;

public class UOperatingSystem {

	public static void openFileInEditor(File pCurrentFile) {
		try {
			final Desktop desktop = Desktop.getDesktop();
			desktop.edit(pCurrentFile);
		} catch (final IOException e) { JcUDialog.showError(e); }
	}

	public static void openInFileBrowser(File pCurrentFile) {
		try {
			final Desktop desktop = Desktop.getDesktop();
			desktop.open(pCurrentFile);
		} catch (final IOException e) { JcUDialog.showError(e); }
	}
	
}

/*
 * Sets up the application and checks for updates in static initialisation, before main runs. main
 * then opens the main window.
 */
package jc.pictser.v4;

import java.io.File;

import jc.lib.io.files.JcRepository;
import jc.lib.io.files.smallupdater.JcSmallUpdateChecker;
import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.app.JcUApp;
import jc.pictser.v4.gui.MainWindow;

@JcAppInfo (aTitle = "JC Picster 4",  bVMjr = 4, cVMnr = 5, dVSec = 19, eVState = JcEAppReleaseState.BETA,  fRelYr = 2024, gRelMth = 2, hRelDy = 25)
public final class JcPicster4 {

	public static final JcRepository sPreviewRepository = new JcRepository(JcPicster4.class);

	static {
		JcUApp.init();
		JcSmallUpdateChecker.checkForUpdate();
	}

	public static void main(String args[]) {
		final MainWindow mainWindow = new MainWindow();
		if (args.length > 0) {
			final File dirFile = new File(args[0]);
			// A path argument opens that directory, or the folder containing the given file.
			mainWindow.setDir(dirFile.isDirectory() ? dirFile : dirFile.getParentFile(), true);
		}
	}

}

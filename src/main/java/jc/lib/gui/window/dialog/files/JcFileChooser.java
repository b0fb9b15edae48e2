package jc.lib.gui.window.dialog.files;

import java.io.File;

import javax.swing.JFileChooser;

import jc.lib.session.JcSettings;

public class JcFileChooser {
	private static final String KEY_DIRECTORY = "JcFileChooser.directory";

	private JcFileChooser() {}

	/** Lets the user choose a directory, starting in the one last chosen for pSaveClass.
	 * @return the chosen directory, or null if cancelled */
	public static File getDirectory(final Class<?> pSaveClass) {
		final JcSettings settings = new JcSettings(pSaveClass);
		final JFileChooser jfc = new JFileChooser(settings.loadFile(KEY_DIRECTORY, true));
		jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (jfc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) return null;
		final File dir = jfc.getSelectedFile();
		if (dir != null) settings.saveFile(KEY_DIRECTORY, dir);
		return dir;
	}
}

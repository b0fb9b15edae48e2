/*
 * Remembers a folder per class, plus an optional id, both in memory and through JcSettings under
 * the key "location". getPlaylistFolder returns the cached folder if it is valid, otherwise the
 * stored one, otherwise it asks the user with a directory chooser. Whatever is chosen becomes the
 * cache and is saved again.
 */
package jc.lib.io;

import java.io.File;

import jc.lib.gui.window.dialog.JcMessage;
import jc.lib.gui.window.dialog.files.JcFileChooser;
import jc.lib.lang.JcUObject;
import jc.lib.session.JcSettings;

/** This class stores a Class or Object and its folder path in the OS.*/
public class JcRelocatableFolder {
	public static class CouldNotLocateException extends IllegalStateException {
		private static final long serialVersionUID = -3333048817593734267L;
	}

	private static final String			REG_KEY	= "location";
	private final Class<?>				mSaveClass;
	private File						mFolder;
	private final String				mAdditionalId;

	public JcRelocatableFolder(Class<?> pSaveClass, String pOptionalAdditionalId) {
		this.mSaveClass = pSaveClass;
		this.mAdditionalId = pOptionalAdditionalId;
	}

	public File getPlaylistFolder(boolean pForceNew) throws CouldNotLocateException {
		// The cache is used only when no new choice is forced and JcUObject accepts the folder as
		// valid.
		if (pForceNew == false && JcUObject.isValid(this.mFolder)) return this.mFolder;
		final Class<?> saveClass = this.mSaveClass;
		final JcSettings settings = new JcSettings(saveClass, this.mAdditionalId);
		File retFile = null;
		if (pForceNew == false) retFile = settings.loadFile(REG_KEY, true);
		if (pForceNew || retFile == null) {
			// The prompt appears only when there is no valid previous folder to fall back on.
			if (JcUObject.isValid(this.mFolder) == false) JcMessage.show("A location for storing the playlists has not been selected. Plase choose one:");
			retFile = JcFileChooser.getDirectory(saveClass);
			// If the chooser yields null, the previous folder is kept, so a cancelled forced
			// choice leaves the old location in place.
			if (retFile == null) retFile = this.mFolder;
		}
		// This is reached only when both the chooser and the cache yield nothing.
		if (retFile == null) throw new CouldNotLocateException();
		this.mFolder = retFile;
		// The folder is saved on every successful call, even when it is unchanged.
		settings.saveFile(REG_KEY, this.mFolder);
		return this.mFolder;
	}

}

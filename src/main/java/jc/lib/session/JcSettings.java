/*
 * Stores typed values in a per-class user preferences node, optionally narrowed by an extra id;
 * each save method has a load partner that reads the same key back, with a default when it is
 * absent.
 */
package jc.lib.session;

import java.awt.Component;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

/** Stores values per class (and optional additional id) in the user's {@link Preferences}. */
public class JcSettings {

	/**
	 * Uses the component's name when it is set, else the full class name, so unnamed components of
	 * one class share a tag.
	 */
	public static String getComponentTag(final Component pComponent) {
		final String name = pComponent.getName();
		return name != null ? name : pComponent.getClass().getName();
	}

	private final Preferences mPrefs;

	public JcSettings(final Class<?> pClass) {
		this(pClass, null);
	}

	public JcSettings(final Class<?> pClass, final String pAdditionalId) {
		// Example: class a.b.C gives the user node for package a.b, then its child C; an
		// additional id X goes one level deeper to C/X.
		final Preferences node = Preferences.userNodeForPackage(pClass).node(pClass.getSimpleName());
		mPrefs = pAdditionalId == null ? node : node.node(pAdditionalId);
	}

	public void saveInt(final String pKey, final int pValue) {
		mPrefs.putInt(pKey, pValue);
	}

	public int loadInt(final String pKey, final int pDefault) {
		return mPrefs.getInt(pKey, pDefault);
	}

	public void saveBoolean(final String pKey, final boolean pValue) {
		mPrefs.putBoolean(pKey, pValue);
	}

	public boolean loadBoolean(final String pKey, final boolean pDefault) {
		return mPrefs.getBoolean(pKey, pDefault);
	}

	public void saveFile(final String pKey, final File pFile) {
		mPrefs.put(pKey, pFile.getAbsolutePath());
	}

	/** @param pOnlyIfExists return null if the stored file does not exist (any more) */
	public File loadFile(final String pKey, final boolean pOnlyIfExists) {
		// The null default tells a missing key apart from a stored path, so null is returned
		// without building a File.
		final String path = mPrefs.get(pKey, null);
		if (path == null) return null;
		final File file = new File(path);
		return pOnlyIfExists && !file.exists() ? null : file;
	}

	public void save(final JTextComponent pTextField, final String pKey) {
		mPrefs.put(pKey, pTextField.getText());
	}

	public void load(final JTextComponent pTextField, final String pKey, final String pDefault) {
		pTextField.setText(mPrefs.get(pKey, pDefault));
	}

	public void saveFrame(final JFrame pFrame) {
		saveInt("X", pFrame.getX());
		saveInt("Y", pFrame.getY());
		saveInt("W", pFrame.getWidth());
		saveInt("H", pFrame.getHeight());
	}

	public void loadFrame(final JFrame pFrame) {
		// Without stored bounds the frame opens at 100,100 with size 600x400; the keys X, Y, W and
		// H match those written by saveFrame.
		pFrame.setBounds(loadInt("X", 100), loadInt("Y", 100), loadInt("W", 600), loadInt("H", 400));
	}

}

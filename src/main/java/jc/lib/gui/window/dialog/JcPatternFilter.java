/*
 * A Swing file-chooser filter that accepts every directory, plus any file whose full absolute path
 * matches a regular expression. The description is the label the chooser shows for the filter.
 */
package jc.lib.gui.window.dialog;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.filechooser.FileFilter;

public class JcPatternFilter extends FileFilter {

	private final String	mPatternRegEx;
	private final String	mDescription;

	public JcPatternFilter(String pPatternRegEx, String pDescription) {
		this.mPatternRegEx = pPatternRegEx;
		this.mDescription = pDescription;
	}

	@Override
	public boolean accept(File pFile) {
		// Directories always pass, so the user can still move through folders in the chooser.
		if (pFile.isDirectory()) return true;
		// Compiled on each call with no flags, so matching is case-sensitive unless the pattern
		// itself says otherwise.
		final Pattern p = Pattern.compile(this.mPatternRegEx);
		final Matcher m = p.matcher(pFile.getAbsolutePath());
		// matches() must cover the whole absolute path, so a pattern needs a leading ".*" to test
		// only the ending.
		return m.matches();
	}

	@Override
	public String getDescription() {
		return this.mDescription;
	}

	/**
	 * Demo of full-path matching with a case-insensitive pattern against two Windows-style paths.
	 */
	public static void main(String[] args) {
		final Pattern p = Pattern.compile(".*(arma|ofp).*\\.exe", Pattern.CASE_INSENSITIVE);
		System.out.println(p.matcher("g:\\armx2\\arma.exe").matches());
		System.out.println(p.matcher("g:\\armx2\\ofp.exe").matches());
	}

}

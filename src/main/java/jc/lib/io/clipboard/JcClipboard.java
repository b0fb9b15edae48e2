/*
 * Copies a string to the system clipboard as a StringSelection, which is also passed as the
 * ownership callback.
 */
package jc.lib.io.clipboard;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

/** The system clipboard. */
public class JcClipboard {
	private JcClipboard() {}

	public static void setContents(final String pText) {
		final StringSelection s = new StringSelection(pText);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(s, s);
	}
}

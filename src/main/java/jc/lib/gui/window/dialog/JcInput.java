/*
 * Asks for a line of text, either by prompting on the console in a headless environment, where an
 * empty line yields pDefault if one is given, or otherwise through JcUDialog.showInput.
 */
package jc.lib.gui.window.dialog;

import jc.lib.io.JcReader;
import jc.lib.java.environment.JcEnvironmentDesktop;

public class JcInput {
	private JcInput() {
	}

	public static String show(final String text) {
		return show(text, null);
	}

	public static String show(final String text, String pDefault) {
		String ret = null;
		if (JcEnvironmentDesktop.isHeadless()) {
			System.out.print(text);
			if (pDefault != null)
				System.out.print("(Enter: " + pDefault + ")");
			System.out.println(": ");
			ret = JcReader.readLine_simple();
			if (ret.isEmpty() && pDefault != null)
				ret = pDefault;
		} else {
			ret = JcUDialog.showInput(null, text, pDefault);
		}
		return ret;
	}
}

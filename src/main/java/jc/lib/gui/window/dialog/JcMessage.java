/*
 * Static helpers that report info, warnings and errors to the user. Every overload ends in show.
 * In a headless environment show prints "title: text" to the console; otherwise it opens a
 * JOptionPane message box with the matching icon. The error and warn overloads build the message
 * text from a prefix and an exception's localized message, optionally adding the stack trace.
 * warnOnlyOnce keeps a process-wide set of message texts it has already shown.
 */
package jc.lib.gui.window.dialog;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;

import javax.swing.JOptionPane;

import jc.lib.java.environment.JcEnvironmentDesktop;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedMethodException;
import jc.lib.lang.app.JcUApp;

public class JcMessage {

	public static enum EmessageType {
		INFO, WARNING, ERROR
	}

	/**
	 * Keys are message texts only, so a repeated text is suppressed even when its title differs.
	 */
	private static final HashSet<String> _showedWarnings = new HashSet<>();

	private JcMessage() {}

	public static void show(String text) { show(text, JcUApp.getDefaultDialogTitle()); }

	public static void show(String text, String title) { show(text, title, EmessageType.INFO); }

	public static void show(String pText, String pTitle, EmessageType pMessageType) {
		// headless
		if (JcEnvironmentDesktop.isHeadless()) {
			// ERROR messages go to standard error and the other types to standard output; the
			// default-title fallback applies only in the GUI branch below.
			final PrintStream out = pMessageType == EmessageType.ERROR ? System.err : System.out;
			out.println(pTitle + ": " + pText);
		} else {
			int mode = 0;
			switch (pMessageType) {
				case INFO:
					mode = JOptionPane.INFORMATION_MESSAGE;
					break;
				case WARNING:
					mode = JOptionPane.WARNING_MESSAGE;
					break;
				case ERROR:
					mode = JOptionPane.ERROR_MESSAGE;
					break;
				default:
					throw new JcXNotImplementedMethodException();
			}
			String title = pTitle != null ? pTitle : JcUApp.getDefaultDialogTitle();
			JOptionPane.showMessageDialog(null, pText, title, mode);
		}
	}

	public static void error(String pTitle, Throwable t) {
		error("Following error occured:", pTitle, t);
	}

	public static void error(String pPreText, String pTitle, Throwable t, boolean pShowStackTrace, boolean pOnlyWarnIcon) {
		// A null throwable contributes an empty string, so the text becomes the prefix followed by
		// two newlines.
		String msg = pPreText + "\n\n" + (t == null ? "" : t.getLocalizedMessage());
		if (pShowStackTrace) msg += getStackTrace(t);
		// pOnlyWarnIcon changes only the icon and type, not the text.
		final EmessageType type = pOnlyWarnIcon ? EmessageType.WARNING : EmessageType.ERROR;
		show(msg, pTitle, type);
	}

	public static void error(String pPreText, String pTitle, Throwable t) {
		error(pPreText, pTitle, t, false, false);
	}

	public static void error(String pText, String pTitle) {
		error(pText, pTitle, null);
	}

	public static void error(Throwable pEx) {
		// This goes through error(String, Throwable), so the title becomes "An exception occured:"
		// and the body starts with "Following error occured:".
		error("An exception occured:", pEx);
	}

	public static void warn(String pText) {
		// The cast picks the (String, String) overload, since a bare null would also fit
		// warn(String, Throwable); the null title later becomes the default title in the GUI.
		warn(pText, (String) null);
	}

	public static void warn(String pText, String pTitle) {
		show(pText, pTitle, EmessageType.WARNING);
	}

	public static void warn(String pTitle, Throwable t) {
		warn("Following warning occured:", pTitle, t);
	}

	public static void warn(String pPreText, String pTitle, Throwable t) {
		show(pPreText + "\n\n" + t.getLocalizedMessage(), pTitle, EmessageType.WARNING);
	}

	/**
	 * Captures printStackTrace output in memory so it can be appended to the message body under a
	 * "Stack Trace:" header.
	 */
	private static String getStackTrace(Throwable t) {
		if (t == null) return "";
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		return "\n\nStack Trace:\n" + sw.toString();
	}

	public static void warnOnlyOnce(String pMessage, String pTitle) {
		// Records the text before showing it, so a second call with the same text returns at once.
		if (_showedWarnings.contains(pMessage)) return;
		_showedWarnings.add(pMessage);
		JcMessage.warn(pMessage, pTitle);
	}
}

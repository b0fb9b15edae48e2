package jc.lib.io.files.smallupdater;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import jc.lib.gui.window.dialog.JcMessage;
import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.thread.JcUThread;

/** Checks in the background whether a newer version of the registered app (see {@link JcUApp#init()}) is published.<br>
 * The update URL is the setting (system property) {@value #URL_SETTING}, e.g. <code>http://127.0.0.1:8000/</code>.
 * It holds a file named after the app's title without blanks plus ".version" (e.g. <code>JCPicster4.version</code>)
 * whose first line is the newest published version, e.g. <code>4.5.20</code>. */
public class JcSmallUpdateChecker {
	public static final String URL_SETTING = "jc.smallupdater.url";

	private JcSmallUpdateChecker() {}

	public static void checkForUpdate() {
		JcUThread.startDaemonThread(JcSmallUpdateChecker.class, () -> {
			final String newerVersion = getNewerVersion(System.getProperty(URL_SETTING));
			if (newerVersion != null) JcMessage.show("A newer version of " + JcUApp.getAppInfo().aTitle() + " is available: " + newerVersion);
		});
	}

	/** @return the published version if it is newer than the running one, else null; prints one line on the console */
	static String getNewerVersion(final String pUpdateUrl) {
		final JcAppInfo info = JcUApp.getAppInfo();
		final String running = info.bVMjr() + "." + info.cVMnr() + "." + info.dVSec();
		if (pUpdateUrl == null || pUpdateUrl.isBlank()) {
			System.out.println("Update check skipped: no update URL set (-D" + URL_SETTING + "=...)");
			return null;
		}
		try {
			final URLConnection con = new URL(new URL(pUpdateUrl), info.aTitle().replace(" ", "") + ".version").openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(5000);
			final String published;
			try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
				published = in.readLine().trim();
			}
			final String[] parts = published.split("\\.");
			final int[] runningParts = { info.bVMjr(), info.cVMnr(), info.dVSec() };
			for (int i = 0; i < runningParts.length && i < parts.length; i++) {
				final int diff = Integer.parseInt(parts[i].trim()) - runningParts[i];
				if (diff < 0) break;
				if (diff > 0) {
					System.out.println("Update check: version " + published + " is available, running " + running);
					return published;
				}
			}
		} catch (final Exception e) {
			System.out.println("Update check failed: " + e);
			return null;
		}
		System.out.println("Update check: version " + running + " is up to date");
		return null;
	}
}

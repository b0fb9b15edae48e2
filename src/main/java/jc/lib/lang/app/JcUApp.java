package jc.lib.lang.app;

import java.io.File;

/** Registers the running application (its main class and {@link JcAppInfo}) for window titles and usage texts. */
public final class JcUApp {
	private JcUApp() {}

	private static Class<?>		sAppClass;
	private static JcAppInfo	sAppInfo;

	/** Registers the calling class and reads its {@link JcAppInfo}. */
	public static void init() {
		sAppClass = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		sAppInfo = sAppClass.getAnnotation(JcAppInfo.class);
	}

	public static boolean isAppRegistered() {
		return sAppInfo != null;
	}

	/** @return the registered app's info, null if none is registered */
	public static JcAppInfo getAppInfo() {
		return sAppInfo;
	}

	/** @return e.g. "JC Picster 4 4.5.19 BETA"
	 * @throws IllegalStateException if no app is registered */
	public static String getDefaultDialogTitle() {
		final JcAppInfo i = sAppInfo;
		if (i == null) throw new IllegalStateException("No app registered! Call JcUApp.init() from a class annotated with @" + JcAppInfo.class.getSimpleName() + " first.");
		return i.aTitle() + " " + i.bVMjr() + "." + i.cVMnr() + "." + i.dVSec() + " " + i.eVState();
	}

	/** @return the default dialog title, or "" if no app is registered */
	public static String getDefaultDialogTitle_noEx() {
		return isAppRegistered() ? getDefaultDialogTitle() : "";
	}

	/** @return "java -jar &lt;jar&gt;" when run from a jar, else "java -cp &lt;classpath&gt; &lt;app class&gt;" */
	public static String getDefaultCommandLine() {
		final String cp = System.getProperty("java.class.path");
		if (cp.endsWith(".jar") && !cp.contains(File.pathSeparator)) return "java -jar " + cp;
		return "java -cp " + cp + " " + sAppClass.getName();
	}
}

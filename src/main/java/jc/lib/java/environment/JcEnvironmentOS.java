package jc.lib.java.environment;

import java.io.File;

/** Facts about the operating system this JVM runs on. */
public class JcEnvironmentOS {
	private JcEnvironmentOS() {}

	/** @return the separator of the names in a path, "/" or "\" */
	public static String getPathSeparator() {
		return File.separator;
	}

	public static String getOsName() {
		return System.getProperty("os.name");
	}
}

/*
 * Tells whether this JVM runs without display, keyboard or mouse.
 */
package jc.lib.java.environment;

import java.awt.GraphicsEnvironment;

public class JcEnvironmentDesktop {
	private JcEnvironmentDesktop() {}

	public static boolean isHeadless() {
		return GraphicsEnvironment.isHeadless();
	}
}

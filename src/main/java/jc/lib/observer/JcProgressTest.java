/*
 * Holds an empty main and a private sleep helper delegating to JcUThread.
 */
package jc.lib.observer;

import jc.lib.lang.thread.JcUThread;

public class JcProgressTest {
	public static void main(String... args) {}

	private static void sleep(int pMS) {
		JcUThread.sleep(pMS);
	}
}

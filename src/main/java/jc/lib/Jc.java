package jc.lib;

/** Library-wide helpers. */
public final class Jc {
	private Jc() {}

	/** @return true (lets code after a demo block stay reachable without dead-code warnings) */
	public static boolean getTrue() {
		return true;
	}
}

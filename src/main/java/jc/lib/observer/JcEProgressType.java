/*
 * Enumerates progress event kinds, each with a three-letter abbreviation and a flag marking
 * FINISH, ABORT and EXCEPTION as ending states.
 */
package jc.lib.observer;

public enum JcEProgressType {
	// @formatter:off
			DISCOVERY			("DSC", false)
	,		START				("STA", false)
	,		PROGRESS			("PRO", false)
	,		PROGRESS_FREQUENT	("PRF", false)
	,		FINISH				("FIN", true)
	,		ABORT				("ABR", true)
	,		EXCEPTION			("EXC", true)
			;
	// @formatter:on

	public final String	Abbrev;
	private final boolean	IsEnded;

	private JcEProgressType(String pAbbrev, boolean pIsEnded) {
		Abbrev = pAbbrev;
		IsEnded = pIsEnded;
	}

	boolean isEnded() { return IsEnded; }

}

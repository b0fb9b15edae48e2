package jc.lib.observer;

public enum JcEProgessType {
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

	private JcEProgessType(String pAbbrev, boolean pIsEnded) {
		Abbrev = pAbbrev;
		IsEnded = pIsEnded;
	}

	boolean isEnded() { return IsEnded; }

}

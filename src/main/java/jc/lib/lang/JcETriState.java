package jc.lib.lang;

/** A boolean with a third, default state. */
public enum JcETriState {
	TRUE, FALSE, DEFAULT;

	public static JcETriState of(final boolean pValue) {
		return pValue ? TRUE : FALSE;
	}

	/** @return the next of the three states: TRUE, FALSE, DEFAULT, TRUE, ... */
	public JcETriState next() {
		return values()[(ordinal() + 1) % values().length];
	}

	/** @return FALSE for TRUE and DEFAULT (both count as set), TRUE for FALSE */
	public JcETriState flip() {
		return this == FALSE ? TRUE : FALSE;
	}
}

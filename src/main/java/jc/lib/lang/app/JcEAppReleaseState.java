package jc.lib.lang.app;

/** Release state of an application, shown in its window titles. */
public enum JcEAppReleaseState {
	PROOF_OF_CONCEPT, BETA
}

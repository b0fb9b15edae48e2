/*
 * Lists layout kinds; JcLayoutHelper turns the only one, JAVA_BORDER, into a BorderLayout.
 */
package jc.lib.gui.layouts;

public enum JcELayout {
	JAVA_BORDER,
	;
}

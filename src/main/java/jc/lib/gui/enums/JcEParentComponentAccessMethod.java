/*
 * Three named choices for how a parent component is accessed.
 */
package jc.lib.gui.enums;

public enum JcEParentComponentAccessMethod {
	IMMEDIATELY
	, DELAYED_WARN
	, DELAYED_IGNORE
	;
}

/*
 * Names a sort direction: none, ascending or descending.
 */
package jc.lib.lang.enums;

public enum JcESortBehavior {
	NONE,
	ASCENDING,
	DESCENDING;
}

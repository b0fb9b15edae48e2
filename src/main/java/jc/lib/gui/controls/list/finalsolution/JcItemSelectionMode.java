/*
 * Item selection modes; ticking multiple items in a list is the only mode.
 */
package jc.lib.gui.controls.list.finalsolution;

public enum JcItemSelectionMode {
	OBJECT_CHECKED_MULTIPLE,
	;
}

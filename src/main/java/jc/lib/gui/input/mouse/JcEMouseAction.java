/*
 * Enumerates four mouse action constants: $UNKNOWN$, LCLICK, MCLICK and RCLICK.
 */
package jc.lib.gui.input.mouse;

public enum JcEMouseAction {
	$UNKNOWN$, LCLICK, MCLICK, RCLICK
}

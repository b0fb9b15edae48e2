/*
 * Two removal modes for an array list: FAST and KEEP_ORDER.
 */
package jc.lib.container.collection.list.array.enums;

public enum JcEArrayListRemovalMode {
	FAST,
	KEEP_ORDER,
}

/*
 * Kinds of change that listeners are told about for a single collection item.
 */
package jc.lib.container.collection;

public enum JcEListItemChange {
	ADDED,
	CHANGED,
	REMOVED,
}

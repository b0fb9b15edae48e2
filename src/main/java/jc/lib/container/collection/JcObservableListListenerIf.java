/*
 * Callback told which item's UI component was clicked, along with the mouse event.
 */
package jc.lib.container.collection;

import java.awt.Component;
import java.awt.event.MouseEvent;

public interface JcObservableListListenerIf<T> {

	void componentSelected(T pItem, Component pUiComponent, MouseEvent pMouseEvent);

}

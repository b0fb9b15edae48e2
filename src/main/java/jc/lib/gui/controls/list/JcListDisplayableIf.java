package jc.lib.gui.controls.list;

import javax.swing.JComponent;

import jc.lib.container.collection.JcObservableListListenerIf;

/** An item that shows itself as one row panel of a {@link JcListPanel}. */
public interface JcListDisplayableIf<T> {

	boolean isUiPanelCreated();

	/** Creates the panel on the first call; a click on it calls pListener.componentSelected. Later calls return the same panel. */
	JComponent getUiPanel(JcObservableListListenerIf<T> pListener);

	void setSelected(boolean pSelected);

}

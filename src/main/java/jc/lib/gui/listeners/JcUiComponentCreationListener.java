/*
 * Callback with one method that receives a JComponent reported as created.
 */
package jc.lib.gui.listeners;

import javax.swing.JComponent;

public interface JcUiComponentCreationListener {

	void componentCreated(JComponent pComponent);

}

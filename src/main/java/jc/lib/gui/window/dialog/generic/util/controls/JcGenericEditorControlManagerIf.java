/*
 * A manager returns a control for a field, or null so the factory asks the next manager; the
 * factory relays controlChanged to every manager.
 */
package jc.lib.gui.window.dialog.generic.util.controls;

import java.lang.reflect.Field;
import java.sql.SQLException;

import jc.lib.gui.window.dialog.generic.JcGenericEditorPanel;

public interface JcGenericEditorControlManagerIf {

	<T> JcGenericEditorControlIf<T> createControl(JcGenericEditorPanel<T> pParent, Field pField) throws IllegalArgumentException, IllegalAccessException, ClassNotFoundException, SQLException;
	<T> void controlChanged (JcGenericEditorPanel<T> pParent, JcGenericEditorControlIf<T> pControl); // a control was changed due to user interaction
}

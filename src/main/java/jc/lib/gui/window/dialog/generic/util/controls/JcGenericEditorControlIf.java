/*
 * Contract for one field's editor control: object2gui loads the field's value from an object into
 * the control, and gui2object writes the control's value back; the default preferred size is 200
 * by 24.
 */
package jc.lib.gui.window.dialog.generic.util.controls;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.Field;

public interface JcGenericEditorControlIf<T> {

	void object2gui(Field pField, T pObject) throws IllegalArgumentException, IllegalAccessException;
	void gui2object(Field pField, T pObject) throws NumberFormatException, IllegalArgumentException, IllegalAccessException, InstantiationException;

	default Dimension getPrefDim() { return new Dimension(200, 24); }

	// implementations are expected to be swing components
	default void setEnabled(boolean pEnabled) {
		Component t = (Component) this;
		t.setEnabled(pEnabled);
	}
}

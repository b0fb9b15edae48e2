/*
 * Boolean field editor as a two-entry combo box; the field's value is selected on load, and the
 * selected entry is written back with setBoolean.
 */
package jc.lib.gui.window.dialog.generic.util.controls.impl;

import java.lang.reflect.Field;

import javax.swing.JComboBox;

import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlIf;
import jc.lib.lang.reflect.JcFieldAccess;

public class PanBoolean<T> extends JComboBox<Boolean> implements JcGenericEditorControlIf<T> {

	private static final long serialVersionUID = -8828352418963745551L;

	public PanBoolean () {
		// Index 0 is false and index 1 is true; gui2object reads the value by index.
		addItem(false);
		addItem(true);
	}

	@Override
	public void object2gui(Field pField, T pObject) throws IllegalArgumentException, IllegalAccessException {
		// If JcFieldAccess raises JcXInaccessibleObject, it is swallowed and the combo keeps its
		// current selection.
		try(JcFieldAccess fa = new JcFieldAccess (pField)){
			setSelectedItem(pField.getBoolean(pObject));
		} catch (JcFieldAccess.JcXInaccessibleObject ignored) {/* Should never happen */}
	}

	@Override
	public void gui2object(Field pField, T pObject) throws NumberFormatException, IllegalArgumentException, IllegalAccessException {
		try(JcFieldAccess fa = new JcFieldAccess (pField)){
			pField.setBoolean(pObject, this.getItemAt(this.getSelectedIndex()));
		} catch (JcFieldAccess.JcXInaccessibleObject ignored) {/* Should never happen */}
	}
}

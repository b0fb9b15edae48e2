/*
 * Double field editor as a text field: the value is shown through string concatenation and parsed
 * back with Double.parseDouble.
 */
package jc.lib.gui.window.dialog.generic.util.controls.impl;

import java.lang.reflect.Field;

import javax.swing.JTextField;

import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlIf;
import jc.lib.lang.reflect.JcFieldAccess;

public class PanDouble<T> extends JTextField implements JcGenericEditorControlIf<T> {

	private static final long serialVersionUID = -8828352418963745551L;

	@Override
	public void object2gui(Field pField, T pObject) throws IllegalArgumentException, IllegalAccessException {
		try(JcFieldAccess fa = new JcFieldAccess (pField)){
			setText(pField.getDouble(pObject)+"");
		} catch (JcFieldAccess.JcXInaccessibleObject ignored) {/* Should never happen */}
	}

	@Override
	public void gui2object(Field pField, T pObject) throws NumberFormatException, IllegalArgumentException, IllegalAccessException {
		try(JcFieldAccess fa = new JcFieldAccess (pField)){
			// parseDouble trims spaces and accepts the forms the display produces, such as
			// "1.0E10", "NaN" and "Infinity"; other text throws NumberFormatException, and the
			// field keeps its value.
			pField.setDouble(pObject, Double.parseDouble(getText()));
		} catch (JcFieldAccess.JcXInaccessibleObject ignored) {/* Should never happen */}
	}
}

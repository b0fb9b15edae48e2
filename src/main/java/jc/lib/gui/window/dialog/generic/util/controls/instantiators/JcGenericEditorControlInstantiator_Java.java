/*
 * Picks an editor control for a field from its declared type and returns null for types it does
 * not handle. Content changes get no reaction here.
 */
package jc.lib.gui.window.dialog.generic.util.controls.instantiators;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Collection;

import jc.lib.gui.window.dialog.generic.JcGenericEditorPanel;
import jc.lib.gui.window.dialog.generic.util.JcInstanceFactory;
import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlIf;
import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlManagerIf;
import jc.lib.gui.window.dialog.generic.util.controls.impl.PanBoolean;
import jc.lib.gui.window.dialog.generic.util.controls.impl.PanByte;
import jc.lib.gui.window.dialog.generic.util.controls.impl.PanClass;
import jc.lib.gui.window.dialog.generic.util.controls.impl.PanCollection;
import jc.lib.gui.window.dialog.generic.util.controls.impl.PanDouble;

/** Controls for the Java types: byte, double, boolean, collections and the references that {@link JcInstanceFactory} has instances for. */
public class JcGenericEditorControlInstantiator_Java implements JcGenericEditorControlManagerIf {

	@Override
	public <T> JcGenericEditorControlIf<T> createControl(final JcGenericEditorPanel<T> pParent, final Field pField) throws IllegalArgumentException, IllegalAccessException, ClassNotFoundException, SQLException {
		final Class<?> type = pField.getType();
		// Primitive and boxed forms map to the same control.
		if (type == byte.class || type == Byte.class) return new PanByte<>();
		if (type == double.class || type == Double.class) return new PanDouble<>();
		if (type == boolean.class || type == Boolean.class) return new PanBoolean<>();
		// Checked after the scalar types; any Collection implementation, e.g. ArrayList, gets
		// PanCollection.
		if (Collection.class.isAssignableFrom(type)) return new PanCollection<>(pParent, pField);
		// Any other type gets PanClass only when JcInstanceFactory finds instances, which it does
		// only for enums that have constants; a plain class falls through to null.
		if (!JcInstanceFactory.getInstances(type, null).isEmpty()) return new PanClass<>(pParent, pField);
		return null;
	}

	@Override
	public <T> void controlChanged(final JcGenericEditorPanel<T> pParent, final JcGenericEditorControlIf<T> pControl) {}
}

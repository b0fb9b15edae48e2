/*
 * Reference field editor as a combo box offering a null entry, followed by the instances
 * JcInstanceFactory returns for the field's declared type. The selected entry is written straight
 * into the field, and selection changes are reported to the parent panel through
 * controlContentChanged.
 */
package jc.lib.gui.window.dialog.generic.util.controls.impl;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.sql.SQLException;

import javax.swing.JComboBox;

import jc.lib.gui.window.dialog.generic.JcGenericEditorPanel;
import jc.lib.gui.window.dialog.generic.util.JcInstanceFactory;
import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlIf;
import jc.lib.lang.reflect.JcFieldAccess;

public class PanClass <T> extends JComboBox<Object> implements JcGenericEditorControlIf<T> {

	private static final long serialVersionUID = -8828352418963745551L;

	private final JcGenericEditorPanel<T> mParent;

	public PanClass (final JcGenericEditorPanel<T> pParent, final Field pField) throws IllegalArgumentException, IllegalAccessException, ClassNotFoundException, SQLException {
		mParent = pParent;
		// The leading null entry lets the user clear the reference; gui2object then stores null.
		addItem(null);
		for (Object o : JcInstanceFactory.getInstances(pField.getType(), null)) {
			addItem(o);
		}

		final ItemListener l = new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent pE) {
				final boolean selected = pE.getStateChange() == ItemEvent.SELECTED;
				// Switching to the null entry makes JComboBox fire only a DESELECTED event, so the
				// null check still reports it; a switch between two instances notifies once, on
				// its SELECTED event.
				if (selected || PanClass.this.getSelectedItem() == null) {
					pParent.controlContentChanged(PanClass.this);
				}
			}
		};
		addItemListener(l);

	}

	@Override
	public void object2gui(Field pField, T pObject) throws IllegalArgumentException, IllegalAccessException {
		try(JcFieldAccess fa = new JcFieldAccess (pField)){
			// If the value is not in the list, JComboBox keeps the old selection; a programmatic
			// change also fires the listener and notifies the parent.
			setSelectedItem (pField.get(pObject));
		} catch (JcFieldAccess.JcXInaccessibleObject ignored) {/* Should never happen */}
	}

	@Override
	public void gui2object(Field pField, T pObject) throws NumberFormatException, IllegalArgumentException, IllegalAccessException {
		try(JcFieldAccess fa = new JcFieldAccess (pField)){
			pField.set(pObject, getSelectedItem());
		} catch (JcFieldAccess.JcXInaccessibleObject ignored) {/* Should never happen */}
	}
}

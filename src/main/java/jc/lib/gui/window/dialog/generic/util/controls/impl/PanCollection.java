/*
 * Collection field editor showing a multi-select checked list of the candidate instances for the
 * field's element type. Candidates are loaded once, in the constructor. object2gui ticks the
 * entries held in the field's collection, and gui2object fills that collection with the ticked
 * entries, creating the collection first when the field is null.
 */
package jc.lib.gui.window.dialog.generic.util.controls.impl;

import java.awt.Dimension;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.TreeSet;

import jc.lib.gui.controls.list.finalsolution.JcItemSelectionField;
import jc.lib.gui.controls.list.finalsolution.JcItemSelectionMode;
import jc.lib.gui.window.dialog.generic.JcGenericEditorPanel;
import jc.lib.gui.window.dialog.generic.util.JcInstanceFactory;
import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlIf;
import jc.lib.lang.reflect.JcFieldAccess;
import jc.lib.lang.reflect.JcUField;

public class PanCollection<T> extends JcItemSelectionField<T> implements JcGenericEditorControlIf<T> {

	private static final long serialVersionUID = -8828352418963745551L;

	private final Field mField;
	private final JcGenericEditorPanel<T> mParent;
	/**
	 * Object most recently passed to object2gui or gui2object.
	 */
	private T mObject;

	public PanCollection(final JcGenericEditorPanel<T> pParent, final Field pField) throws IllegalArgumentException, IllegalAccessException, ClassNotFoundException, SQLException {
		super (JcItemSelectionMode.OBJECT_CHECKED_MULTIPLE);
		mParent = pParent;
		mField = pField;
		// Runs before any object is loaded, so getInstances receives a null mObject.
		refreshList();
	}

	@Override
	public Dimension getPrefDim() {
		return getPreferredSize(); // text field and "..." button in one row; the default 200x24 would push the button out of sight
	}

	@Override
	public void object2gui(final Field pField, T pObject) throws IllegalArgumentException, IllegalAccessException {
		mObject = pObject;
		try(JcFieldAccess fa = new JcFieldAccess (pField)){
			@SuppressWarnings("unchecked")
			final Collection<T> coll = (Collection<T>) pField.get(pObject);
			// A null field collection is shown as no ticked entries.
			setSelectedItems (coll == null ? new ArrayList<> () : coll);
		} catch (JcFieldAccess.JcXInaccessibleObject ignored) {/* Should never happen */}
	}

	@Override
	public void gui2object(final Field pField, T pObject) throws NumberFormatException, IllegalArgumentException, IllegalAccessException, InstantiationException {
		mObject = pObject;
		try(JcFieldAccess fa = new JcFieldAccess (pField)){
			@SuppressWarnings("unchecked")
			Collection<T> coll = (Collection<T>) pField.get(pObject);

			// If the field holds no collection instance yet, create an empty one (of a common class where the field's type is an interface or abstract)
			if (coll == null) {
				final Class<?> type = pField.getType();
				@SuppressWarnings("unchecked")
				final Class<? extends Collection<T>> cls = (Class<? extends Collection<T>>) (!Modifier.isAbstract(type.getModifiers()) ? type
						: type.isAssignableFrom(ArrayList.class) ? ArrayList.class
						: type.isAssignableFrom(LinkedHashSet.class) ? LinkedHashSet.class
						: type.isAssignableFrom(TreeSet.class) ? TreeSet.class
						: type.isAssignableFrom(LinkedList.class) ? LinkedList.class : type);
				coll = cls.newInstance();
				try(JcFieldAccess fa2 = new JcFieldAccess (pField)){
					pField.set(pObject, coll);
				}
			}

			// Clearing and refilling in place keeps an existing collection instance, so other
			// holders of that instance see the new contents.
			coll.clear();
			coll.addAll(getSelectedItems());

		} catch (JcFieldAccess.JcXInaccessibleObject ignored) {/* Should never happen */}
	}

	private void refreshList() throws IllegalArgumentException, IllegalAccessException, ClassNotFoundException, SQLException {
		@SuppressWarnings("unchecked")
		final Class<T> clazz = (Class<T>) JcUField.getGenericType(mField, 0);

		final Collection<T> instances = JcInstanceFactory.getInstances (clazz, mObject);
		setItems (instances);
	}

}

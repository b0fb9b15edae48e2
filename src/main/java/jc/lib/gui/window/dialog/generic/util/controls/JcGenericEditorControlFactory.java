/*
 * Keeps one process-wide list of control managers and asks them in turn to build the editor
 * control for a reflected field, returning the first non-null result. Each registration goes to
 * the front of the list, so JC is asked before Java, and any manager added later is asked before
 * both. Change notices go to every manager in list order. The first createControl call prints the
 * registered class names once.
 */
package jc.lib.gui.window.dialog.generic.util.controls;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;

import jc.lib.gui.window.dialog.generic.JcGenericEditorPanel;
import jc.lib.gui.window.dialog.generic.util.controls.instantiators.JcGenericEditorControlInstantiator_JC;
import jc.lib.gui.window.dialog.generic.util.controls.instantiators.JcGenericEditorControlInstantiator_Java;
import jc.lib.java.lang.exceptions.implementation.JcXImplementationError;

public class JcGenericEditorControlFactory {

	/**
	 * Index 0 holds the newest registration and is consulted first.
	 */
	private static final ArrayList<JcGenericEditorControlManagerIf> sList = new ArrayList<>();

	public static void addInstantiator(JcGenericEditorControlManagerIf pInstantiator) {
		// Inserting at 0 gives later registrations priority over earlier ones.
		sList.add(0, pInstantiator);
	}

	public static <T> JcGenericEditorControlIf<T> createControl(JcGenericEditorPanel<T> pParent, Field pField) throws IllegalArgumentException, IllegalAccessException, ClassNotFoundException, SQLException {
		checkAndDisplayManagers();
		return createControl2(pParent, pField);
	}

	private static <T> JcGenericEditorControlIf<T> createControl2(JcGenericEditorPanel<T> pParent, Field pField) throws IllegalArgumentException, IllegalAccessException, ClassNotFoundException, SQLException {
		for (final JcGenericEditorControlManagerIf inst : sList) {
			final JcGenericEditorControlIf<T> ret = inst.createControl(pParent, pField);
			if (ret != null) return ret;
		}
		// Reached when every manager returned null.
		throw new JcXImplementationError("Control for field '" + pField + "' cannot be created. Instantiator missing. Add a custom one to '" + JcGenericEditorControlFactory.class + "'!");
	}

	public static <T> void controlChanged(JcGenericEditorPanel<T> pJcGenericEditorPanel, JcGenericEditorControlIf<T> pControl) {
		for (final JcGenericEditorControlManagerIf cm : sList) {
			// Every manager is told, not only the one that built the control.
			cm.controlChanged(pJcGenericEditorPanel, pControl);
		}
	}

	static {
		addInstantiator(new JcGenericEditorControlInstantiator_Java());
		addInstantiator(new JcGenericEditorControlInstantiator_JC());
	}

	private static boolean sManagersDisplayed = false;
	private static void checkAndDisplayManagers () {
		if (sManagersDisplayed)return;
		sManagersDisplayed = true;
		System.out.println ("JcGenericEditorControlFactory.checkAndDisplayManagers() listing registered managers:");
		// Walking from the end prints managers in registration order, oldest first.
		for (int i = sList.size() -1; i >=0; i--) {
			final JcGenericEditorControlManagerIf inst = sList.get(i);
			System.out.println ("\t" + inst.getClass().getName());
		}
	}
}

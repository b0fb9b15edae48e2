package jc.lib.gui.window.dialog.generic.util.controls.instantiators;

import java.lang.reflect.Field;

import jc.lib.gui.window.dialog.generic.JcGenericEditorPanel;
import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlIf;
import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlManagerIf;

/** Controls for jc.lib types; there are none yet, so every field is left to the next instantiator. */
public class JcGenericEditorControlInstantiator_JC implements JcGenericEditorControlManagerIf {

	@Override
	public <T> JcGenericEditorControlIf<T> createControl(final JcGenericEditorPanel<T> pParent, final Field pField) {
		return null;
	}

	@Override
	public <T> void controlChanged(final JcGenericEditorPanel<T> pParent, final JcGenericEditorControlIf<T> pControl) {}
}

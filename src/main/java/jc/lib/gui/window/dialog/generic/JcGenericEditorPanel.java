package jc.lib.gui.window.dialog.generic;

import javax.swing.JPanel;

import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlFactory;
import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlIf;

/** Panel that edits an object of type T through the controls of {@link JcGenericEditorControlFactory}. */
public class JcGenericEditorPanel<T> extends JPanel {
	private static final long serialVersionUID = -6127467021376542063L;

	public void controlContentChanged(final JcGenericEditorControlIf<T> pControl) {
		JcGenericEditorControlFactory.controlChanged(this, pControl);
	}
}

/*
 * Builds an editing form for one object by reflection. For each non-static field not marked
 * JcGenEditIgnore, it stacks an optional separator, a label and a control from
 * JcGenericEditorControlFactory in a JcYLayout column. Controls are filled from the object at
 * construction and kept per field in the order getDeclaredFields returns. gui2object copies every
 * control's content back into that same object, and controls report edits through
 * controlContentChanged so the factory can react.
 */
package jc.lib.gui.window.dialog.generic;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jc.lib.gui.layouts.JcYLayout;
import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlFactory;
import jc.lib.gui.window.dialog.generic.util.controls.JcGenericEditorControlIf;
import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditIgnore;
import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditLabel;
import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditLocked;
import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditSeparator;
import jc.lib.gui.window.dialog.generic.util.controls.impl.DecoSeparator;

/** Panel that edits an object of type T through the controls of {@link JcGenericEditorControlFactory}: a label and a control per field. */
public class JcGenericEditorPanel<T> extends JPanel {
	private static final long serialVersionUID = -6127467021376542063L;

	private final T													mObject;
	/**
	 * Insertion-ordered, so gui2object visits fields in the order their controls were added.
	 */
	private final LinkedHashMap<Field, JcGenericEditorControlIf<T>>	mControls	= new LinkedHashMap<>();

	public JcGenericEditorPanel(final T pObject) throws IllegalArgumentException, IllegalAccessException, ClassNotFoundException, SQLException {
		mObject = pObject;
		setLayout(new JcYLayout());
		for (final Field f : pObject.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(JcGenEditIgnore.class)) continue;

			final JcGenEditSeparator sep = f.getAnnotation(JcGenEditSeparator.class);
			if (sep != null) add(new DecoSeparator(sep));

			final JcGenEditLabel ann = f.getAnnotation(JcGenEditLabel.class);
			final JLabel gLabel = new JLabel(ann == null ? f.getName() : ann.text());
			// The font size changes only when the annotation is present; otherwise the label keeps
			// its default font.
			if (ann != null) gLabel.setFont(gLabel.getFont().deriveFont((float) ann.fontSize()));
			gLabel.setAlignmentX(ann == null ? LEFT_ALIGNMENT : ann.textAlignX());
			add(gLabel);

			final JcGenericEditorControlIf<T> control = JcGenericEditorControlFactory.createControl(this, f);
			// The factory's result must also be a JComponent, or this cast throws
			// ClassCastException.
			final JComponent gControl = (JComponent) control;
			gControl.setPreferredSize(control.getPrefDim());
			// The control takes the label's alignment so that both line up in the column.
			gControl.setAlignmentX(gLabel.getAlignmentX());
			// Fields annotated JcGenEditLocked are shown but disabled.
			control.setEnabled(!f.isAnnotationPresent(JcGenEditLocked.class));
			control.object2gui(f, pObject);
			add(gControl);
			mControls.put(f, control);
		}
	}

	/** Writes the content of every control back into the edited object. */
	public void gui2object() throws NumberFormatException, IllegalArgumentException, IllegalAccessException, InstantiationException {
		for (final Entry<Field, JcGenericEditorControlIf<T>> e : mControls.entrySet()) {
			e.getValue().gui2object(e.getKey(), mObject);
		}
	}

	public void controlContentChanged(final JcGenericEditorControlIf<T> pControl) {
		JcGenericEditorControlFactory.controlChanged(this, pControl);
	}
}

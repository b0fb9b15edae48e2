package jc.lib.gui.controls.list.finalsolution;

import java.util.ArrayList;
import java.util.Collection;

import jc.lib.gui.controls.list.JcItemMultiSelectField;

/** A {@link JcItemMultiSelectField} without a title. Only {@link JcItemSelectionMode#OBJECT_CHECKED_MULTIPLE} exists: items are ticked in a list. */
public class JcItemSelectionField<T> extends JcItemMultiSelectField<T> {
	private static final long serialVersionUID = 4693410806337711734L;

	public JcItemSelectionField(final JcItemSelectionMode pMode) {
		super(null);
	}

	public void setItems(final Collection<T> pItems) {
		setItems(new ArrayList<>(pItems));
	}

}

/*
 * Checkbox with an action listener attached at construction, whose selected state is stored and
 * restored as a boolean setting under the component's name.
 */
package jc.lib.gui.controls;

import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import jc.lib.lang.variable.JcUBool;
import jc.lib.session.IJcSaveNLoadable;
import jc.lib.session.JcSettings;

/**
 * Leichter loadable JCheckbox
 */
public class JcCCheckBox extends JCheckBox implements IJcSaveNLoadable {
	private static final long serialVersionUID = 8190874772381435948L;

	public JcCCheckBox(String pTitle, ActionListener pActionListener) {
		super(pTitle);
		addActionListener(pActionListener);
	}

	@Override
	public void save(final JcSettings pSettings, final String pComponentName) {
		pSettings.saveBoolean(pComponentName, isSelected());
	}

	@Override
	public void load(final JcSettings pSettings, final String pComponentName, final Object pDefault) {
		// pDefault passes through JcUBool.of with false before serving as the fallback argument to
		// loadBoolean.
		setSelected(pSettings.loadBoolean(pComponentName, JcUBool.of(pDefault, false)));
	}

}

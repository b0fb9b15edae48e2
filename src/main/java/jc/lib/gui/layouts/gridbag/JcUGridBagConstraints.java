package jc.lib.gui.layouts.gridbag;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class JcUGridBagConstraints {

	/** Constraints for a row of buttons: each added component goes into the next cell of row 0, with a small gap. */
	public static GridBagConstraints createButtonPanelLayout() {
		final GridBagConstraints ret = new GridBagConstraints();
		ret.gridx = GridBagConstraints.RELATIVE;
		ret.gridy = 0;
		ret.insets = new Insets(2, 2, 2, 2);
		ret.fill = GridBagConstraints.HORIZONTAL;
		return ret;
	}

}

package jc.lib.gui.util;

import java.awt.Component;

import jc.lib.gui.enums.JcEDimendionSelector;

/** Size helpers of {@link JcUComponent} as methods of the component. */
public interface JcIComponent {

	default void setWidth(final int pWidth, final JcEDimendionSelector pSelector) {
		JcUComponent.setWidth((Component) this, pWidth, pSelector);
	}

	default void setHeight(final int pHeight, final JcEDimendionSelector pSelector) {
		JcUComponent.setHeight((Component) this, pHeight, pSelector);
	}

}

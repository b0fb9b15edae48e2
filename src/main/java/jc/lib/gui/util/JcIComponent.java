package jc.lib.gui.util;

import java.awt.Component;

import jc.lib.gui.enums.JcEDimensionSelector;

/** Size helpers of {@link JcUComponent} as methods of the component. */
public interface JcIComponent {

	/**
	 * Only for implementors that are Components; any other class fails the cast with
	 * ClassCastException.
	 */
	default void setWidth(final int pWidth, final JcEDimensionSelector pSelector) {
		JcUComponent.setWidth((Component) this, pWidth, pSelector);
	}

	default void setHeight(final int pHeight, final JcEDimensionSelector pSelector) {
		JcUComponent.setHeight((Component) this, pHeight, pSelector);
	}

}

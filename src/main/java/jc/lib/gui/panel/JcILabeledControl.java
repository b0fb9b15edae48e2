package jc.lib.gui.panel;

/** A control shown with its label. */
public interface JcILabeledControl<TLabel, TControl> {

	/**
	 * TLabel and TControl are unbounded, so they need not be components.
	 */
	TLabel getLabelComponent();

	TControl getControlComponent();

}

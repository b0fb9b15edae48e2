package jc.lib.gui.controls.text.filter;

import jc.lib.gui.controls.text.JcCTextField;
import jc.lib.lang.thread.event.JcEvent;

/**
 * Text field for filter strings; {@link #EVENT_FILTER_CHANGED} carries the new text.
 */
public class JcCFilterField extends JcCTextField {
	private static final long serialVersionUID = 2411837208441658342L;

	public final JcEvent<String> EVENT_FILTER_CHANGED = new JcEvent<>();

	public JcCFilterField() {
		EVENT_CHANGED.addListener(t -> EVENT_FILTER_CHANGED.trigger(getText()));
	}

}

/*
 * Installs the layout manager matching a JcELayout value on a container: JAVA_BORDER sets a new
 * BorderLayout, and any other value throws JcXNotImplementedCaseException.
 */
package jc.lib.gui.layouts.lm2;

import java.awt.BorderLayout;
import java.awt.Container;

import jc.lib.gui.layouts.JcELayout;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;

public class JcLayoutHelper {

	public static void setLayout(final Container pContainer, final JcELayout pLayout) {
		switch (pLayout) {
		case JAVA_BORDER: pContainer.setLayout(new BorderLayout()); break;
		default: throw new JcXNotImplementedCaseException(pLayout);
		}
	}

}

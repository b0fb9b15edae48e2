/*
 * Swing button built from a title and one action listener attached at construction, so each click
 * runs that listener.
 */
package jc.lib.gui.controls.button;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class JcCButton extends JButton {
	private static final long serialVersionUID = -5128512866349174621L;

	public JcCButton(final String pTitle, final ActionListener pActionListener) {
		super(pTitle);
		addActionListener(pActionListener);
	}

}

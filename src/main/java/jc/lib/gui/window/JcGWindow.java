/*
 * Gives a Swing JWindow a way to close on the Escape key, plus a helper that measures the pixel
 * width of text in the current font of a graphics context.
 */
package jc.lib.gui.window;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JWindow;
import javax.swing.KeyStroke;

public class JcGWindow extends JWindow {
	private static final long serialVersionUID = 3934784371417493675L;

	/**
	 * Escape is bound on the window's first child with WHEN_IN_FOCUSED_WINDOW, so it fires
	 * whichever component has focus; the window needs at least one child.
	 */
	protected void setDisposeOnEscape () {
		final JComponent c = (JComponent) this.getComponents()[0];
		c.registerKeyboardAction (new ActionListener () {
			@Override
			public void actionPerformed (ActionEvent pArg0) {
				dispose ();
				System.out.println ("dasdas");
			}
		}, KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	public static int getStringLen (final String pMsg, final Graphics2D pG) {
		return pG.getFontMetrics ().stringWidth (pMsg);
	}

}

/*
 * Debug frame of 800x600 at (100,100) that closes on Escape. When an image is set, the frame
 * maximizes and paints the image stretched over its full size after normal painting. Each paint
 * call is logged to standard output.
 */
package jc.lib.gui.window.frame;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JFrame;

import jc.lib.gui.util.JcUWindow;

public class JcTestFrame extends JFrame {

	private static final long	serialVersionUID	= -683380823933322622L;
	private Image				mImage;

	/**
	 * The frame shows itself only when the first vararg is true; no arguments or a null array
	 * leave it hidden.
	 */
	public JcTestFrame(final boolean... pShow) {
		super();
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setTitle("JC Test Frame");
		this.setLayout(new BorderLayout());
		this.setBounds(100, 100, 800, 600);

		JcUWindow.activate_CloseOnEscape(this);

		if (pShow != null) {
			if (pShow.length > 0) {
				if (pShow[0])
					this.setVisible(true);
			}
		}
	}

	public void setImage(final Image pImage) {
		mImage = pImage;
		this.repaint();
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);
	}

	@Override
	public void paint(final Graphics pG) {
		System.out.println("JcTestFrame.paint()");
		super.paint(pG);
		if (mImage != null)
			pG.drawImage(mImage, 0, 0, this.getWidth(), this.getHeight(), this.getContentPane());
	}

}

/*
 * Panel that draws one horizontal line, vertically centred, as a visual divider between editor
 * rows.
 */
package jc.lib.gui.window.dialog.generic.util.controls.impl;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import jc.lib.gui.window.dialog.generic.util.controls.annotations.JcGenEditSeparator;

public class DecoSeparator extends JPanel {

	private static final long serialVersionUID = 5603104694989715861L;

	private final int mHeight;
	private final int mLineHeight;

	public DecoSeparator(int pHeight, int pLineHeight) {
		mHeight = pHeight;
		mLineHeight = pLineHeight;
	}

	public DecoSeparator(JcGenEditSeparator pAnnSeparator) {
		this(pAnnSeparator.height(), pAnnSeparator.lineHeight());
	}


	@Override
	public Dimension getPreferredSize() {
		// A width of Short.MAX_VALUE lets layouts that honour preferred size stretch the separator
		// across the full row.
		return new Dimension(Short.MAX_VALUE, mHeight);
	}

	@Override
	public void paint (Graphics pG) {
		final Graphics2D g = (Graphics2D)pG;
		g.setStroke(new BasicStroke (mLineHeight));
		// Centres the stroke: with a height of 11 and a line width of 1, top is (11-1)/2 = 5.
		final int top = (this.getHeight() - mLineHeight) /2;
		g.drawLine (0, top, this.getWidth(), top);
	}
}

/*
 * Paints a panel onto a 50x50 image and checks the layering by sampling pixels. The rounded-border
 * outline drawn in the post-component hook should show in the foreground colour, the red
 * background inside it, and the green child on top.
 */
package jc.lib.gui.panel.painting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class JcCPaintPanelTest {

	@Test
	void postComponentHookPaintsOverBackgroundUnderChildren() {
		final JcCPaintPanel p = new JcCPaintPanel() {
			private static final long serialVersionUID = 1L;
			@Override protected void paint3_postComponent(final Graphics pG) {
				new JcRoundedBordersPainter(this, 4, 4).paint(pG);
			}
		};
		// A null layout keeps the child at the bounds set below, so pixel (25,25) falls inside it.
		p.setLayout(null);
		p.setBackground(Color.RED);
		p.setForeground(Color.BLUE);
		final JLabel child = new JLabel();
		child.setOpaque(true);
		child.setBackground(Color.GREEN);
		child.setBounds(20, 20, 10, 10);
		p.add(child);
		p.setSize(50, 50);
		final BufferedImage img = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
		final Graphics g = img.getGraphics();
		p.paint(g);
		g.dispose();
		assertEquals(Color.BLUE.getRGB(), img.getRGB(25, 0)); // the painter's outline
		assertEquals(Color.RED.getRGB(), img.getRGB(10, 10));
		assertEquals(Color.GREEN.getRGB(), img.getRGB(25, 25)); // children stay on top
	}

}

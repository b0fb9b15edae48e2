/*
 * Lays out the given components in one horizontal row, pushed to the right by leading glue and
 * separated by fixed-width struts, with an optional titled border. A companion method switches the
 * enabled state of every child at once, with some children set to the opposite state.
 */
package jc.lib.gui.panel;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import jc.lib.lang.variable.JcUArray;

public class JcCButtonsPanel extends JPanel {
	private static final long serialVersionUID = -148964543190478922L;

	public static final int DEFAULT_GAP_WIDTH = 5;
	
	public JcCButtonsPanel(String pTitleForBorder, int pGapWidth, JComponent... pComponents) {
		if (pTitleForBorder != null) {
			setBorder(new TitledBorder(pTitleForBorder));
		}
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// The glue takes up all the spare width, so the components sit against the right edge.
		add(Box.createHorizontalGlue());
		for (final JComponent c : pComponents) {
			add(c);
			add(Box.createHorizontalStrut(pGapWidth));
		}
		// Together with the strut added after the last component, this leaves twice the gap at the
		// right end, for example 10 pixels when the gap is 5.
		add(Box.createHorizontalStrut(pGapWidth));
	}
	public JcCButtonsPanel(String pTitleForBorder, JComponent... pComponents) {
		this(pTitleForBorder, DEFAULT_GAP_WIDTH, pComponents);
	}
	
	public void setEnabled_all(boolean pEnabled, JComponent... pOppositeComponents) {
		// getComponents also returns the glue and strut fillers, so they get setEnabled calls too,
		// alongside the real components.
		for (final Component c : getComponents()) {
			final boolean b = JcUArray.contains(c, pOppositeComponents) ? !pEnabled : pEnabled;
			c.setEnabled(b);
		}
	}
}

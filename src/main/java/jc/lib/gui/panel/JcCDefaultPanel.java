/*
 * Extends JPanel with chainable setters that swap the layout manager or border and return the
 * panel. It also has helpers that add a child under a BorderLayout region or under a stored
 * GridBagConstraints. The panel starts with BorderLayout. Callers must choose the matching add
 * helper for the layout currently set.
 */
package jc.lib.gui.panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import jc.lib.gui.layouts.gridbag.JcUGridBagConstraints;

/**
 * A JPanel with some extra functions:
 * - create and set layout in one command
 * - add components with the integrated layout in one command
 */
public class JcCDefaultPanel extends JPanel {
	private static final long serialVersionUID = 5137950279136191455L;

	/**
	 * Stays null until setLayout_grid_buttons runs, so addGrid uses whatever this holds at the
	 * time of the call.
	 */
	private GridBagConstraints mGridBagConstraints;

	public JcCDefaultPanel(String pTitle) {
		// BorderLayout is the starting layout, so addNorth, addCenter and the other region helpers
		// work without any setLayout_ call.
		setLayout(new BorderLayout());
		if (pTitle != null) {
			setBorder(new TitledBorder(pTitle));
		}
	}
	public JcCDefaultPanel() {
		this(null);
	}

	/**
	 * Replacing the layout keeps the children already added, but BoxLayout ignores their
	 * BorderLayout region constraints.
	 */
	public JcCDefaultPanel setLayout_xbox() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		return this;
	}
	
	public JcCDefaultPanel setLayout_ybox() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		return this;
	}
	
	public JcCDefaultPanel setLayout_grid() {
		setLayout(new GridBagLayout());
		return this;
	}

	public JcCDefaultPanel setLayout_grid_buttons() {
		setLayout_grid();
		// Sets the layout before the constraints, and the constraints object is then reused for
		// every later addGrid call.
		setGrid(JcUGridBagConstraints.createButtonPanelLayout());
		return this;
	}
	private void setGrid(GridBagConstraints pGridBagConstraints) {
		this.mGridBagConstraints = pGridBagConstraints;
	}
	
	public JcCDefaultPanel setBorder_line(Color pColor) {
		setBorder(new LineBorder(pColor));
		return this;
	}
	
	public JcCDefaultPanel addEast(Component pComponent) {
		add(pComponent, BorderLayout.EAST);
		return this;
	}
	public JcCDefaultPanel addNorth(Component pComponent) {
		add(pComponent, BorderLayout.NORTH);
		return this;
	}
	public JcCDefaultPanel addWest(Component pComponent) {
		add(pComponent, BorderLayout.WEST);
		return this;
	}
	public JcCDefaultPanel addSouth(Component pComponent) {
		add(pComponent, BorderLayout.SOUTH);
		return this;
	}
	public JcCDefaultPanel addCenter(Component pComponent) {
		add(pComponent, BorderLayout.CENTER);
		return this;
	}
	
	/**
	 * Works as intended only after one of the grid layout setters, because the constraints are
	 * meant for a GridBagLayout.
	 */
	public JcCDefaultPanel addGrid(Component pComponent) {
		add(pComponent, mGridBagConstraints);
		return this;
	}
}

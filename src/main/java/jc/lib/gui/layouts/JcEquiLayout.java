/*
 * Lays children out as equal slices along one axis, each slice spanning the container's full
 * extent on the other axis. Components are kept in this layout's own list in the order they were
 * added, and that order decides each slice's position. The size hints are fixed constants and do
 * not depend on the children.
 */
package jc.lib.gui.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.LayoutManager2;
import java.io.Serializable;

import javax.swing.JFrame;

import jc.lib.container.queue.JcLinkedList;
import jc.lib.gui.enums.JcEDefaultCloseOperation;
import jc.lib.gui.util.JcUGui;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedMethodException;

public class JcEquiLayout implements LayoutManager2, Serializable {

	public enum EJcAxis { X, Y }

	private static final long			serialVersionUID	= 7583407057977045811L;
	/**
	 * Children in the order they were added; only components that pass through addLayoutComponent
	 * get placed.
	 */
	private final JcLinkedList<Component>	mComponents = new JcLinkedList<>();
	private final EJcAxis				mAxis;

	public JcEquiLayout(final EJcAxis pAxis) {
		this.mAxis = pAxis;
	}
	@Override
	public void layoutContainer(final Container pCont) {
		final int amount = this.mComponents.getItemCount();
		if (amount == 0) return; // no children: nothing to slice
		// The full container size is used and insets are not subtracted, so borders can be
		// covered.
		final int cw = pCont.getWidth();
		final int ch = pCont.getHeight();
		int index = 0;
		switch (this.mAxis)
		{
		case X:
			// Integer division: 7 children in 400 px get 57 px each, which leaves the last 1 px
			// empty.
			final int elWidth = cw / amount;
			for (final Component c : this.mComponents)
			{
				c.setBounds(index * elWidth, 0, elWidth, ch);
				index++;
			}
			break;
		case Y:
			final int elHeight = ch / amount;
			for (final Component c : this.mComponents)
			{
				c.setBounds(0, index * elHeight, cw, elHeight);
				index++;
			}
			break;
		default:
			throw new JcXNotImplementedMethodException();
		}
	}
	@Override
	public void addLayoutComponent(final Component pComp, final Object pConstraints) {
		this.mComponents.addItem(pComp);
	}

	@Override
	public void addLayoutComponent(final String pArg0, final Component pArg1) {
		this.mComponents.addItem(pArg1);
	}

	@Override
	public void removeLayoutComponent(final Component pArg0) {
		this.mComponents.removeItem(pArg0);
	}

	@Override
	public Dimension minimumLayoutSize(final Container pArg0) {
		// These are fixed hints that do not depend on the number or size of the children.
		return new Dimension(10, 10);
	}

	@Override
	public Dimension preferredLayoutSize(final Container pArg0) {
		return new Dimension(1000, 1000);
	}

	@Override
	public Dimension maximumLayoutSize(final Container pArg0) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	@Override
	public float getLayoutAlignmentX(final Container pArg0) {
		return 0.5f;
	}

	@Override
	public float getLayoutAlignmentY(final Container pArg0) {
		return 0.5f;
	}

	@Override
	public void invalidateLayout(final Container pArg0) { /* ignore */	}


	public static void main(final String[] args) {
		
		final JFrame j = new JFrame();
		JcUGui.activate_CloseOnEscape(j, JcEDefaultCloseOperation.DISPOSE);
		j.setTitle("JcLineLayout Test");
		// JFrame forwards setLayout and add to its content pane, and the content pane is what this
		// layout arranges.
		j.setLayout(new JcEquiLayout(EJcAxis.Y));

		j.add(new Label("a1"));

		j.add(new Label("b1"));
		j.add(new Label("b2"));

		j.add(new Label("d1"));
		j.add(new Label("d2"));
		j.add(new Label("d3"));
		j.add(new Label("d4"));


		// pack sizes the frame from the 1000x1000 preferred hint; setBounds then replaces that
		// with 400x400.
		j.pack();
		j.setBounds(200, 200, 400, 400);
		j.setVisible(true);
	}


}

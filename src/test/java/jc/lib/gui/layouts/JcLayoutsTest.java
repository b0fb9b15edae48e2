/*
 * Checks the custom layout managers by laying out panels at fixed sizes and reading back component
 * bounds. It covers the X and Y layouts, the line layout that puts components into line panels,
 * the equal-slice layout and the table layout.
 */
package jc.lib.gui.layouts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import jc.lib.gui.layouts.table4.JcTL4Constr;
import jc.lib.gui.layouts.table4.JcTableLayout4;

class JcLayoutsTest {

	/**
	 * Each button gets a preferred size and a small minimum, so a layout has room to stretch or
	 * shrink it.
	 */
	private static JButton btn(final int pW, final int pH) {
		final JButton b = new JButton();
		b.setPreferredSize(new Dimension(pW, pH));
		b.setMinimumSize(new Dimension(10, 10));
		return b;
	}

	@Test
	void xAndYLayoutsRunAlongTheirAxis() {
		final JPanel p = new JPanel(new JcXLayout());
		final JButton a = btn(100, 20), b = btn(120, 30);
		p.add(a);
		p.add(b);
		p.setSize(400, 50);
		p.doLayout();
		assertEquals(0, a.getX());
		assertEquals(a.getWidth(), b.getX()); // side by side, left to right
		assertEquals(20, a.getHeight());
		assertEquals(30, b.getHeight());
		// Widths of 100 and 120 are stretched to fill the 400 pixels together, within 1 pixel for
		// rounding, while the heights keep their preferred values.
		assertEquals(400, a.getWidth() + b.getWidth(), 1);

		p.setLayout(new JcYLayout());
		p.setSize(50, 400);
		p.doLayout();
		assertEquals(a.getHeight(), b.getY()); // stacked, top to bottom
		// When stacked, the preferred size is the wider width, 120, and the summed height, 20 + 30
		// = 50.
		assertEquals(new Dimension(120, 50), p.getPreferredSize());
	}

	@Test
	void lineLayoutStartsRowsAndEquiLayoutSlices() {
		final JPanel p = new JPanel();
		p.setLayout(new JcLineLayout(p));
		final Label a1 = new Label("a1"), b1 = new Label("b1"), b2 = new Label("b2");
		p.add(a1);
		// GL.NEWLINE ends the current line, so b1 and b2 go into a second line panel.
		p.add(GL.NEWLINE);
		p.add(b1);
		p.add(b2);
		assertEquals(p, a1.getParent().getParent());
		assertEquals(b1.getParent(), b2.getParent());
		assertEquals(3, p.getComponentCount()); // two line panels and the marker

		final JPanel q = new JPanel(new JcEquiLayout(JcEquiLayout.EJcAxis.Y));
		for (int i = 0; i < 4; i++) q.add(new JLabel("l" + i));
		q.setSize(100, 400);
		q.doLayout();
		// Four labels in 400 pixels get 100 each, so the fourth starts at y 300.
		assertEquals(new Rectangle(0, 300, 100, 100), q.getComponent(3).getBounds());
		final JPanel empty = new JPanel(new JcEquiLayout(JcEquiLayout.EJcAxis.X));
		empty.setSize(100, 100);
		empty.doLayout(); // no children yet: lays out nothing
	}

	@Test
	void tableLayoutPlacesOnlyItsOwnComponents() {
		final JPanel p = new JPanel(null);
		final JCheckBox outside = new JCheckBox();
		p.add(outside, new JcTL4Constr().setColSpan(2)); // added while no layout is set
		// The bounds below show columns 100 and 200 wide, rows 24 high and a gap of 5 between
		// cells.
		p.setLayout(new JcTableLayout4(new float[] { -100, -200 }, new float[] { -24, -24 }, 5));
		final Component l = p.add(new JLabel("Host")), t = p.add(new JLabel("x"));
		final JLabel wide = new JLabel("wide");
		p.add(wide, new JcTL4Constr().setColSpan(2));
		p.setSize(400, 100);
		p.doLayout();
		assertEquals(new Rectangle(0, 0, 100, 24), l.getBounds());
		assertEquals(new Rectangle(105, 0, 200, 24), t.getBounds());
		// Spanning both columns gives a width of 100 + 5 + 200 = 305, and the second row starts at
		// 24 + 5 = 29.
		assertEquals(new Rectangle(0, 29, 305, 24), wide.getBounds());
		// The checkbox added before the layout was set is never placed, so its bounds stay empty.
		assertEquals(new Rectangle(), outside.getBounds());
		// The preferred size is 305 wide and 24 + 5 + 24 = 53 high.
		assertEquals(new Dimension(305, 53), p.getPreferredSize());
	}

}

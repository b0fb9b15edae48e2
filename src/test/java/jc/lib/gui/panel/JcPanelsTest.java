/*
 * Checks the helper panels: enabling all buttons except the ones given, starting new lines in the
 * line-layout panel, the chained grid and border helpers of the default panel, and the
 * label-and-control pair.
 */
package jc.lib.gui.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class JcPanelsTest {

	@Test
	void panelsArrangeTheirChildren() {
		final JButton b1 = new JButton("1"), b2 = new JButton("2");
		final JcCButtonsPanel bar = new JcCButtonsPanel("t", b1, b2);
		// Disables the buttons except b2, which keeps its enabled state.
		bar.setEnabled_all(false, b2);
		assertEquals(false, b1.isEnabled());
		assertEquals(true, b2.isEnabled());

		final JcCLineLayoutPanel lines = new JcCLineLayoutPanel();
		final JLabel a = new JLabel("a"), b = new JLabel("b"), c = new JLabel("c");
		lines.add(a);
		// addLine puts b on a's line and closes that line, so c starts the second of the two line
		// panels.
		lines.addLine(b);
		lines.add(c);
		assertSame(a.getParent(), b.getParent());
		assertEquals(lines, c.getParent().getParent());
		assertEquals(2, ((Container) lines).getComponentCount());

		final JcCDefaultPanel p = new JcCDefaultPanel().setLayout_grid_buttons().addGrid(new JButton("x")).addGrid(new JButton("y"));
		p.setSize(200, 50);
		p.doLayout();
		assertEquals(p.getComponent(0).getY(), p.getComponent(1).getY()); // one row of buttons
		assertEquals(true, p.getComponent(1).getX() > p.getComponent(0).getX());
		// addWest adds a to a BorderLayout with the WEST constraint.
		assertEquals(BorderLayout.WEST, ((BorderLayout) new JcCDefaultPanel().addWest(a).getLayout()).getConstraints(a));

		final JTextField txt = new JTextField();
		final JcCLabeledControl<JLabel, JTextField> lc = new JcCLabeledControl<>(new JLabel("Name"), txt);
		lc.setSize(300, 30);
		lc.doLayout();
		assertEquals(lc.getLabelComponent().getWidth(), txt.getX()); // label left, control right of it
		lc.setEnabled(false);
		// Disabling the pair also disables its control.
		assertEquals(false, txt.isEnabled());
	}

}

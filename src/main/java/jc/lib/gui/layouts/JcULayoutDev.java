/*
 * Opens four frames side by side that all share the given layout manager instance. One holds a
 * single button, one a mixed row, and two hold both in either order, so the layout's behaviour can
 * be checked by eye.
 */
package jc.lib.gui.layouts;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;

import jc.lib.gui.util.JcUComponent;

public class JcULayoutDev {

	public static void testLayout(final LayoutManager pLayout) {

		// The frames sit at x 500, 800, 1100 and 1400, each 300x300.
		final JFrame f = createFrame("Single", 500, pLayout);

		testSingle(f);

		final JFrame f1 = createFrame("Multi", 800, pLayout);

		testMultiple(f1);

		final JFrame f2 = createFrame("Single + Mulit", 1100, pLayout);

		testSingle(f2);
		testMultiple(f2);

		final JFrame f3 = createFrame("Mulit + Single", 1400, pLayout);

		testMultiple(f3);
		testSingle(f3);
	}

	private static JFrame createFrame(final String pTitle, final int pX, final LayoutManager pLayout) {
		final JFrame f = new JFrame(pTitle);
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// The frame is shown before any content is added, which is why the test methods call
		// validate afterwards.
		f.setVisible(true);
		f.setBounds(pX, 100, 300, 300);
		f.setLayout(pLayout);
		return f;
	}

	private static void testSingle(final JFrame f) {
		final JButton btn = new JButton("lol!");
		// A preferred height of 300 above a maximum height of 200 shows which limit the layout
		// honours.
		btn.setPreferredSize(new Dimension(200, 300));
		btn.setMaximumSize(new Dimension(200, 200));
		f.add(btn);
		f.validate(); // the frame is shown already: lay the new button out
		JcUComponent.printSizes(btn, 1);

	}

	private static void testMultiple(final JFrame f) {
		final JButton a = new JButton("a");
		// The alignments differ. In JcXLayout a child's y offset is (row height − preferred
		// height) × alignment; for example, (200 − 30) × 0.3 = 51.
		a.setAlignmentY(0.3f);
		f.add(a);
		f.add(Box.createRigidArea(new Dimension(10, 10)));
		final JButton b = new JButton("bdasdasdsa");
		b.setAlignmentY(1f);
		f.add(b);

		f.add(Box.createGlue());

		final JButton c = new JButton("c");
		c.setAlignmentY(0.8f);
		f.add(c);

		f.add(Box.createGlue());
		f.validate(); // the frame is shown already: lay the new buttons out
	}


}

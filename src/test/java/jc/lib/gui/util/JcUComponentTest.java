/*
 * Exercises component-tree helpers: finding the ancestor that declares a field holding a
 * component, and collecting children of a class with and without recursion. It also covers
 * equalising button widths to the largest preferred width, picking a per-axis minimum dimension,
 * and aligning label widths in a shown frame.
 */
package jc.lib.gui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jc.lib.collection.tuples.JcPair;
import jc.lib.gui.enums.JcEAxis;
import jc.lib.gui.enums.JcEDimensionSelector;
import jc.lib.math.enums.JcEExtremumSelector;

class JcUComponentTest {

	/**
	 * gTxt sits two levels down, inside an unnamed inner panel, so the field search has to climb
	 * past that panel to Holder.
	 */
	static class Holder extends JPanel {
		private static final long serialVersionUID = 1L;
		final JTextField gTxt = new JTextField();
		Holder() {
			final JPanel inner = new JPanel(); // holds gTxt, but declares no field for it
			inner.add(gTxt);
			add(inner);
		}
	}

	@Test
	void walksTreesAndEqualisesSizes() throws Exception {
		final Holder h = new Holder();
		// The search starts at the inner panel, which declares no field for gTxt, and is expected
		// to go upward and return Holder with its field.
		final JcPair<java.awt.Container, java.lang.reflect.Field> p = JcUComponent.getMatchingField_recursive(h.gTxt.getParent(), h.gTxt);
		assertSame(h, p.First);
		assertEquals("gTxt", p.Second.getName());
		assertNull(JcUComponent.getMatchingField_recursive(new JPanel(), h.gTxt));
		assertEquals(List.of(h.gTxt), JcUComponent.getChildren(h, JTextField.class, true));
		// Without recursion only Holder's direct child, the inner panel, is looked at, so no text
		// field is found.
		assertEquals(0, JcUComponent.getChildren(h, JTextField.class, false).size());

		final JButton a = new JButton("a"), b = new JButton("bbbbbbbb");
		final ArrayList<JButton> l = new ArrayList<>(List.of(a, b));
		JcUComponent.setSizesByMinMax(l, JcEExtremumSelector.MAX, JcEAxis.X, JcEDimensionSelector.ALL);
		final int w = b.getPreferredSize().width;
		assertEquals(w, a.getMinimumSize().width);
		assertEquals(w, a.getMaximumSize().width);
		// MIN works per axis: width min(1,5)=1 and height min(10,9)=9, giving a dimension that
		// neither input equals.
		assertEquals(new Dimension(1, 9), JcUComponent.getExtremumDimension(JcEExtremumSelector.MIN, new Dimension(1, 10), new Dimension(5, 9)));

		final JFrame f = new JFrame();
		final JLabel shown = new JLabel("Name:"), hidden = new JLabel("Hidden:");
		hidden.setVisible(false);
		f.add(shown, BorderLayout.NORTH);
		f.add(hidden, BorderLayout.SOUTH);
		f.setSize(200, 100);
		f.setVisible(true);
		final int[] width = new int[1];
		SwingUtilities.invokeAndWait(() -> { // the width is read in the same EDT run: a window manager may resize the frame later
			width[0] = shown.getWidth();
			JcUContainer.alignLabeledElements(f.getContentPane(), true); // the hidden label is left out
		});
		assertEquals(width[0] + 1, shown.getPreferredSize().width);
		f.dispose();
	}

}

/*
 * Places visible children left to right inside the insets. JcBoxLayout.doTheLayoutCalc decides
 * their widths and vertical offsets, and each child is placed vertically by its Y alignment. The
 * size hints sum the children's widths and take the tallest height.
 */
package jc.lib.gui.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.lang.lambdas.JcULambda;

public class JcXLayout extends JcABaseLayout {


	public static void main(final String[] args) {
		JcULayoutDev.testLayout(new JcXLayout());
	}

	@Override
	public void layoutContainer(final Container pTarget) {

		final Insets ins = pTarget.getInsets();

		final int w = pTarget.getWidth() - ins.left - ins.right;
		final int h = pTarget.getHeight() - ins.top - ins.bottom;


		final JcArrayList<JcLayoutItem> items = JcLayoutItem.createArray(pTarget.getComponents(), false);

		// Example: in 300 px, two items with min 50 each and growth room 100 and 50 leave 200 px.
		// They get 200×100/150 = 133 and 200×50/150 = 66, and 1 px is lost to truncation.
		JcBoxLayout.doTheLayoutCalc(items, w, h);

		int x = ins.left;
		for (final JcLayoutItem i : items) {
			final int y = ins.top + i.getSecPos();
			final Component c = i.getComponent();
			final int cw = i.getWidth();
			final int ch = i.getHeight();
			c.setBounds(x, y, cw, ch);
			// There are no gaps: each child starts where the previous one ends.
			x += cw;
		}
	}

	@Override
	public Dimension minimumLayoutSize(final Container pTarget) {
		return calculateRequireDimension(pTarget, c -> c.getMinimumSize());
	}

	@Override
	public Dimension preferredLayoutSize(final Container pTarget) {
		return calculateRequireDimension(pTarget, c -> c.getPreferredSize());
	}

	@Override
	public Dimension maximumLayoutSize(final Container pTarget) {
		return calculateRequireDimension(pTarget, c -> c.getMaximumSize());
	}

	private static Dimension calculateRequireDimension(final Container pContainer, final JcULambda.JcLambda_TrU<Component, Dimension> pComp2SizeLambda) {
		// The sums are kept in a long so that large maximum sizes do not overflow. Two widths of
		// Integer.MAX_VALUE sum to 4294967294 and are clamped to 2147483647.
		long w = 0;
		long h = 0;
		// Every child is counted here, visible or not, whereas layoutContainer places only the
		// visible ones.
		for (final Component c : pContainer.getComponents()) {
			final Dimension size = pComp2SizeLambda.run(c);
			w += size.width;
			h = Math.max(h, size.height);
		}
		final int correctedWidth = (int) Math.min(w, Integer.MAX_VALUE);
		final int correctedHeight = (int) Math.min(h, Integer.MAX_VALUE);
		return JcULayout.createInsetDimension(pContainer, correctedWidth, correctedHeight);
	}

}

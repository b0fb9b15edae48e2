/*
 * Stacks a container's components vertically, top to bottom, with no gaps between them.
 * layoutContainer lets JcBoxLayout.doTheLayoutCalc size the items for the inner height and width,
 * then places each one below the previous at its computed secondary offset. All three size queries
 * share one helper that takes the widest component, sums the heights and adds the insets.
 */
package jc.lib.gui.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.lang.lambdas.JcULambda;

/** Vertical counterpart of {@link JcXLayout}. */
public class JcYLayout extends JcABaseLayout {

	@Override
	public void layoutContainer(final Container pTarget) {
		final Insets ins = pTarget.getInsets();
		final int w = pTarget.getWidth() - ins.left - ins.right;
		final int h = pTarget.getHeight() - ins.top - ins.bottom;

		final JcArrayList<JcLayoutItem> items = JcLayoutItem.createArray(pTarget.getComponents(), true);
		JcBoxLayout.doTheLayoutCalc(items, h, w);

		int y = ins.top;
		for (final JcLayoutItem i : items) {
			final int x = ins.left + i.getSecPos();
			final int cw = i.getWidth();
			final int ch = i.getHeight();
			i.getComponent().setBounds(x, y, cw, ch);
			// The next component starts at this one's bottom: heights 20 and 30 with a top inset
			// of 4 put them at y 4 and 24.
			y += ch;
		}
	}

	@Override
	public Dimension minimumLayoutSize(final Container pTarget) {
		return calculateRequireDimension(pTarget, c -> c.getMinimumSize());
	}

	@Override
	public Dimension preferredLayoutSize(final Container pTarget) {
		return calculateRequireDimension(pTarget, c -> { // a width of Short.MAX_VALUE (DecoSeparator) spans what the others need
			final Dimension pref = c.getPreferredSize();
			// A preferred size of 32767x12 counts as 0x12, so such a component adds height but
			// never sets the width.
			return pref.width < Short.MAX_VALUE ? pref : new Dimension(0, pref.height);
		});
	}

	@Override
	public Dimension maximumLayoutSize(final Container pTarget) {
		return calculateRequireDimension(pTarget, c -> c.getMaximumSize());
	}

	private static Dimension calculateRequireDimension(final Container pContainer, final JcULambda.JcLambda_TrU<Component, Dimension> pComp2SizeLambda) {
		// Summed in long, so many tall components cannot overflow before the clamp at the end.
		long w = 0;
		long h = 0;
		for (final Component c : pContainer.getComponents()) {
			final Dimension size = pComp2SizeLambda.run(c);
			w = Math.max(w, size.width);
			h += size.height;
		}
		return JcULayout.createInsetDimension(pContainer, (int) Math.min(w, Integer.MAX_VALUE), (int) Math.min(h, Integer.MAX_VALUE));
	}

}

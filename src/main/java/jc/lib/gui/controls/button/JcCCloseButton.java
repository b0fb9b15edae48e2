package jc.lib.gui.controls.button;

import java.awt.Container;
import java.awt.Insets;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;

import javax.swing.JButton;

import jc.lib.lang.lambdas.JcULambda;

/** A small "X" button that places itself in the top right corner of its parent (for parents without a layout). */
public class JcCCloseButton extends JButton {
	private static final long	serialVersionUID	= -6920313957440938735L;
	private static final int	SIZE				= 20;

	public JcCCloseButton(final JcULambda.JcLambda_T<JcCCloseButton> pAction) {
		super("X");
		setMargin(new Insets(0, 0, 0, 0));
		setFocusable(false);
		addActionListener(e -> pAction.run(this));
		addHierarchyListener(e -> placeTopRight());
		addHierarchyBoundsListener(new HierarchyBoundsAdapter() {
			@Override public void ancestorResized(final HierarchyEvent pE) {
				placeTopRight();
			}
		});
	}

	private void placeTopRight() {
		final Container p = getParent();
		if (p != null) setBounds(p.getWidth() - p.getInsets().right - SIZE, p.getInsets().top, SIZE, SIZE);
	}

}

package jc.lib.gui.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager2;

/** Base for layouts that lay out all components of the target: adding, removing and invalidating need no bookkeeping. */
public abstract class JcABaseLayout implements LayoutManager2 {

	@Override public void addLayoutComponent(final Component pComp, final Object pConstraints) { /* nothing to keep */ }

	@Override public void addLayoutComponent(final String pName, final Component pComp) { /* nothing to keep */ }

	@Override public void removeLayoutComponent(final Component pComp) { /* nothing to keep */ }

	@Override public void invalidateLayout(final Container pTarget) { /* nothing cached */ }

	@Override public float getLayoutAlignmentX(final Container pTarget) { return 0.5f; }

	@Override public float getLayoutAlignmentY(final Container pTarget) { return 0.5f; }

}

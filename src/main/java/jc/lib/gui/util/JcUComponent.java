/*
 * Static helpers for Swing components: running code once a container is showing, setting the
 * minimum, preferred and maximum widths and heights chosen by a JcEDimensionSelector, making a
 * group share the largest or smallest size, collecting children of a type, and finding by
 * reflection the ancestor field that holds a component. The size helpers all route through
 * setWidth and setHeight. getName builds the text used in the delay warning and in printSizes. The
 * class keeps no state.
 */
package jc.lib.gui.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.lang.reflect.Field;
import java.util.ArrayList;

import jc.lib.collection.tuples.JcPair;
import jc.lib.gui.enums.JcEAxis;
import jc.lib.gui.enums.JcEDimensionSelector;
import jc.lib.gui.enums.JcEParentComponentAccessMethod;
import jc.lib.math.enums.JcEExtremumSelector;

public class JcUComponent {

	/** Runs the lambda now if the container is showing (or access is IMMEDIATELY), else on the EDT once it is shown. */
	public static void runWhenComponentShown(final Container pContainer, final JcEParentComponentAccessMethod pAccessMethod, final Runnable pLambda) {
		// With IMMEDIATELY the lambda runs at once even on a hidden container, on the calling
		// thread.
		if (pContainer.isShowing() || pAccessMethod == JcEParentComponentAccessMethod.IMMEDIATELY) {
			pLambda.run();
			return;
		}
		if (pAccessMethod == JcEParentComponentAccessMethod.DELAYED_WARN) System.err.println("Warning: " + getName(pContainer) + " is not shown yet, delaying access until it is.");
		pContainer.addHierarchyListener(new HierarchyListener() {
			@Override public void hierarchyChanged(final HierarchyEvent pE) {
				// Hierarchy events fire for many changes; only a switch to showing may run the
				// lambda, so hiding or re-parenting does not.
				if ((pE.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == 0 || !pContainer.isShowing()) return;
				// The listener removes itself first, so the lambda runs at most once; otherwise
				// every later show would run it again.
				pContainer.removeHierarchyListener(this);
				JcUEDT.runInEDTLater(pLambda);
			}
		});
	}



	public static void setWidth(final Component pComponent, final int pWidth, final JcEDimensionSelector pSelector) {
		// Each selected size keeps its current height; e.g. width 100 on a preferred size of 80x30
		// gives 100x30. A selector may pick several sizes, each set on its own.
		if (pSelector.isMin()) pComponent.setMinimumSize(new Dimension(pWidth, pComponent.getMinimumSize().height));
		if (pSelector.isPref()) pComponent.setPreferredSize(new Dimension(pWidth, pComponent.getPreferredSize().height));
		if (pSelector.isMax()) pComponent.setMaximumSize(new Dimension(pWidth, pComponent.getMaximumSize().height));
	}
	public static void setHeight(final Component pComponent, final int pHeight, final JcEDimensionSelector pSelector) {
		if (pSelector.isMin()) pComponent.setMinimumSize(new Dimension(pComponent.getMinimumSize().width, pHeight));
		if (pSelector.isPref()) pComponent.setPreferredSize(new Dimension(pComponent.getPreferredSize().width, pHeight));
		if (pSelector.isMax()) pComponent.setMaximumSize(new Dimension(pComponent.getMaximumSize().width, pHeight));
	}
	public static void setPrefWidth(final Component pComponent, final int pWidth) {
		setWidth(pComponent, pWidth, JcEDimensionSelector.PREF);
	}
	public static void setMinWidth(final Component pComponent, final int pWidth) {
		setWidth(pComponent, pWidth, JcEDimensionSelector.MIN);
	}

	/** Sets the selected sizes of all components along the axis to the largest (MAX) or smallest (MIN) of them. */
	public static void setSizesByMinMax(final ArrayList<? extends Component> pComponents, final JcEExtremumSelector pExtremum, final JcEAxis pAxis, final JcEDimensionSelector pSelector) {
		// Both extremes start at pExtremum.getOpposedInt() and are folded separately, so the width
		// may come from one component and the height from another.
		int w = pExtremum.getOpposedInt();
		int h = pExtremum.getOpposedInt();
		for (final Component c : pComponents) {
			final Dimension d = pSelector.of(c, pExtremum);
			w = pExtremum.getMinMax(w, d.width);
			h = pExtremum.getMinMax(h, d.height);
		}
		// Sizes are written only after every component was measured; an axis pAxis does not select
		// is left as it is. An empty list changes nothing.
		for (final Component c : pComponents) {
			if (pAxis.isX()) setWidth(c, w, pSelector);
			if (pAxis.isY()) setHeight(c, h, pSelector);
		}
	}

	/** Component-wise min or max of the dimensions. */
	public static Dimension getExtremumDimension(final JcEExtremumSelector pExtremum, final Dimension... pDimensions) {
		// With no dimensions given, both fields stay at getOpposedInt().
		final Dimension ret = new Dimension(pExtremum.getOpposedInt(), pExtremum.getOpposedInt());
		for (final Dimension d : pDimensions) {
			ret.width = pExtremum.getMinMax(ret.width, d.width);
			ret.height = pExtremum.getMinMax(ret.height, d.height);
		}
		return ret;
	}



	public static <T> ArrayList<T> getChildren(final Container pContainer, final Class<T> pClass, final boolean pRecursive) {
		final ArrayList<T> ret = new ArrayList<>();
		// Children of pClass are gathered into a new list; pRecursive is passed on to decide
		// whether nested containers are searched.
		JcUContainer.iterateOverAllComponents(pContainer, pRecursive, pClass, c -> ret.add(c));
		return ret;
	}

	/** Walks up from pParent to the first container whose class declares a field holding pComponent. */
	public static JcPair<Container, Field> getMatchingField_recursive(final Container pParent, final Component pComponent) {
		// The walk starts at pParent itself and follows getParent, so the nearest ancestor holding
		// the component wins.
		for (Container p = pParent; p != null; p = p.getParent()) {
			// getDeclaredFields lists only a class's own fields, so each superclass is searched
			// too.
			for (Class<?> cls = p.getClass(); cls != null; cls = cls.getSuperclass()) {
				for (final Field f : cls.getDeclaredFields()) {
					// A primitive field cannot hold a component reference.
					if (f.getType().isPrimitive()) continue;
					try {
						// setAccessible makes private fields readable; if it or the read throws,
						// the field is skipped.
						f.setAccessible(true);
						// Identity comparison: only a field referring to this very component
						// matches, not an equal one.
						if (f.get(p) == pComponent) return new JcPair<>(p, f);
					} catch (final Exception e) { /* inaccessible field, not ours */ }
				}
			}
		}
		// No ancestor declares a field referring to pComponent.
		return null;
	}



	public static String getName(final Component pComponent) {
		if (pComponent == null) return "null";
		final String name = pComponent.getName();
		// E.g. a JButton named "ok" gives JButton'ok'; without a name just JButton.
		return pComponent.getClass().getSimpleName() + (name == null ? "" : "'" + name + "'");
	}

	public static void printSizes(final Component pComponent, final int pIndent) {
		// A negative pIndent makes repeat throw IllegalArgumentException.
		final String ind = "\t".repeat(pIndent);
		System.out.println(ind + getName(pComponent));
		System.out.println(ind + "\tmin:\t" + pComponent.getMinimumSize());
		System.out.println(ind + "\tpref:\t" + pComponent.getPreferredSize());
		System.out.println(ind + "\tmax:\t" + pComponent.getMaximumSize());
	}

}

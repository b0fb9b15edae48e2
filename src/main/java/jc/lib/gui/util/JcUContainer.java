/*
 * Swing container helpers that collect descendant components by type, stretch them to a shared
 * right edge, walk them with a callback, name components by the fields that hold them, and set
 * borders. alignElements defers alignElements_ until the container is shown. alignElements_ then
 * gathers matches with getAllSubcomponents, measures their screen span, widens each one, and
 * relayouts the affected parents. ComponentLocation reads the static map kept by
 * ToplevelContainerNames to name the root of a path; both maps are created lazily.
 */
package jc.lib.gui.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import jc.lib.collection.tuples.JcPair;
import jc.lib.gui.enums.JcEDimensionSelector;
import jc.lib.gui.enums.JcEParentComponentAccessMethod;
import jc.lib.lang.lambdas.JcULambda;

public class JcUContainer {


	// *********************
	// *** AlignElements ***
	// *********************

	public static void alignElements(Container pContainer, boolean pRecursive, Class<?>... pAcceptedComponents) {
		// Screen positions exist only once the container is showing, so the measuring is handed to
		// JcUComponent.runWhenComponentShown instead of running immediately.
		JcUComponent.runWhenComponentShown(pContainer, JcEParentComponentAccessMethod.DELAYED_WARN, () -> alignElements_(pContainer, pRecursive, pAcceptedComponents));
	}

	private static void alignElements_(Container pContainer, boolean pRecursive, Class<?>... pAcceptedComponents) {
		// The sentinels let the first visible component set every bound; if no component
		// qualifies, they stay at these extremes.
		int		maxWidth		= Integer.MIN_VALUE;
		int		minScreenX		= Integer.MAX_VALUE, maxScreenX	= Integer.MIN_VALUE;
		HashSet<Component> labels 		= getAllSubcomponents(pContainer, pRecursive, pAcceptedComponents);
		for (final Component label : labels) {
			try {
				if (!label.isVisible()) continue;
				// AWT throws IllegalComponentStateException when the component is not showing; the
				// catch below prints it and skips that component.
				Point locOnScreen = label.getLocationOnScreen();
				if (locOnScreen == null) continue;
				minScreenX = Math.min(minScreenX, locOnScreen.x);
				maxScreenX = Math.max(maxScreenX, locOnScreen.x+label.getWidth());
				maxWidth = Math.max(maxWidth, label.getWidth());
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		System.out.println(minScreenX + "/" + maxScreenX + " w:" + maxWidth);

		// A set, so a parent shared by several labels is invalidated only once.
		final HashSet<Container> parentContainers = new HashSet<>();
		// Example: labels at x=100 (width 50) and x=180 (width 40) give min 100 and max 220, so
		// totalSpace is 121.
		final int totalSpace = maxScreenX - minScreenX + 1; //+1 because this is the width, not absolute position
		for (final Component label : labels) {
			if (!label.isShowing()) continue; // has no location on screen, as in the loop above
			int spaceLeft = totalSpace;
			// Continuing the example, the label at 180 gets 121-80=41 and the one at 100 gets 121,
			// so both end at x=221.
			spaceLeft -= label.getLocationOnScreen().x - minScreenX;
			JcUComponent.setWidth(label, spaceLeft, JcEDimensionSelector.ALL);

			final Container pc = label.getParent();
			if (pc != null) {
				parentContainers.add(pc);
			}
		}

		for (final Container pc : parentContainers) {
			pc.invalidate();
		}
		// Revalidating the outer container after the invalidations makes the new widths take
		// effect in one layout pass.
		pContainer.revalidate();
	}

	public static void alignLabeledElements(Container pContainer, boolean pRecursive) {
		alignElements(pContainer, pRecursive, JLabel.class);
	}

	/**@param pAccept So you can do stuff like {@link JLabel}.class*/
	public static HashSet<Component> getAllSubcomponents(Container pContainer, boolean pRecursive, Class<?>...pAccept) {
		final HashSet<Container> checked = new HashSet<>();
		// Results go into a HashSet, so their order is unspecified and repeated components
		// collapse.
		final HashSet<Component> components = new HashSet<>();
		getAllSubcomponents_(checked, components, pContainer, pRecursive, pAccept);
		return components;
	}

	private static void getAllSubcomponents_(HashSet<Container> pChecked, HashSet<Component> pComponents, Container pContainer, boolean pRecursive, Class<?>... pAccept)  {
		if (pChecked.contains(pContainer)) return;

		// Matching and descending are independent, so a container that does not match still has
		// its children searched when pRecursive is set.
		for (final Component c : pContainer.getComponents()) {
			if (getAllSubcomponents_accepts(c, pAccept)) {
				pComponents.add(c);
			}
			if (c instanceof Container && pRecursive) {
				getAllSubcomponents_(pChecked, pComponents, (Container)c, pRecursive, pAccept);
			}
		}
	}

	private static boolean getAllSubcomponents_accepts(Component c, Class<?>... pAccept) {
		for (final Class<?> checkClass : pAccept) {
			// The check runs on the runtime class, so subclasses match too; an empty pAccept
			// matches nothing.
			if (checkClass.isAssignableFrom(c.getClass())) return true;
		}
		return false;
	}

	public static <T> void iterateOverAllComponents(Container pContainer, boolean pRecursive, Class<T> pOnlyTriggerLambdaOnClass, JcULambda.JcLambda_T<T> pLambda) {
		for (final Component c : pContainer.getComponents()) {
			// A null class passes every component to the callback; otherwise isInstance guards the
			// unchecked cast below.
			if (pOnlyTriggerLambdaOnClass == null || pOnlyTriggerLambdaOnClass.isInstance(c)) {
				@SuppressWarnings("unchecked")
				final
				T inst = (T) c;
				pLambda.run(inst);
			}
			// Pre-order walk: a container reaches the callback before its children do.
			if (c instanceof Container && pRecursive) iterateOverAllComponents( (Container) c, pRecursive, pOnlyTriggerLambdaOnClass, pLambda);
		}
	}



	@Deprecated
	public static class ComponentLocation {

		/**Builds location names for components from the names of the fields their parents hold them in,
		 * starting at the top-level container, and caches them per component.
		 * */

		@SuppressWarnings("unused")
		private static HashMap<Component, String> sLocationMap = null;
		/**@return old value*/
		@SuppressWarnings("unused")
		private static String registerLocation(Component pComponent, String pLocation) {
			// The map holds strong keys, so registered components stay reachable for as long as
			// the class lives.
			if (sLocationMap == null) sLocationMap = new HashMap<>();
			return sLocationMap.put(pComponent, pLocation);
		}
		/**Returns value assigned previously, or null if none has been assigned*/
		@SuppressWarnings("unused")
		private static String getLocation(Component pComponent) {
			if (sLocationMap == null) return null;
			return sLocationMap.get(pComponent);
		}

		@SuppressWarnings("unused")
		public static String getComponentLocation(Component pComponent) {
			// The result is cached per component, and getComponentLocation_ returns cached values
			// first, so later field reassignments are not reflected.
			final String location = getComponentLocation_(pComponent);
			if (location == null) return null;
			registerLocation(pComponent, location);
			return location;
		}
		@SuppressWarnings("unused")
		private static String getComponentLocation_(Component pComponent) {
			if (pComponent == null) return null;
			final String retLocation = getLocation(pComponent); //Note: This will prolong the lifetime of our object
			if (retLocation != null) return retLocation;
			final Container parent = pComponent.getParent();
			if (parent == null) {
				// Root of the path, e.g. "pkg.UI@'Main'" when a name was put into
				// ToplevelContainerNames, or "pkg.UI@" when none was.
				final String assignedName = ToplevelContainerNames.get(pComponent);
				return pComponent.getClass().getName() + "@" + (assignedName == null ? "" : "'" + assignedName + "'");
			}else {
				//find matching field
				final JcPair<Container, Field> pair = JcUComponent.getMatchingField_recursive(parent, pComponent);
				// A component that no field refers to cannot be named, and this throws.
				if(pair == null) throw new IllegalStateException();
				final Field	 field		= pair.Second;
				final Container realParent	= pair.First;
				final String nameInParent 	= field.getName();
				final String parentName	= getComponentLocation_(realParent);
				// The names join with dots, e.g. root + ".gPanMain.gPanInternal.gTxtTest" for a
				// field nested inside two panels.
				return parentName + "." + nameInParent;
			}

		}
	}

	/**
	 * A static name registry for top-level components, used as the start of ComponentLocation
	 * paths.
	 */
	public static class ToplevelContainerNames{
		private static HashMap<Component, String> sMap = null;
		public static void put(Component pComponent, String pName) {
			if (sMap == null) sMap = new HashMap<>();
			sMap.put(pComponent, pName);
		}
		public static String get(Component pComponent) {
			if (sMap == null) return null;
			return sMap.get(pComponent);
		}
	}

	/**
	 * The frame below holds three text fields, each named gTxtTest, at different depths of nested
	 * panel fields; it serves as a sample tree for field-based naming.
	 */
	static class Test {
		private static class MyPanel1 extends JPanel{
			private static final long serialVersionUID = -9041723691720289220L;
			private final JTextField gTxtTest = new JTextField();
			public MyPanel1() {
				add(this.gTxtTest);
			}

		}
		private static class MyPanel2 extends JPanel{
			private static final long serialVersionUID = 500880870644457305L;
			private final MyPanel1 gPanInternal = new MyPanel1();
			public MyPanel2() {
				add(this.gPanInternal);
			}
		}


		private static class UI extends JFrame {
			private static final long serialVersionUID = -7591202466914331674L;
			private final MyPanel2 gPanMain = new MyPanel2();
			private final MyPanel1 gPanInternal = new MyPanel1();
			private final JTextField gTxtTest = new JTextField();
			public UI() {
				setLayout( new BorderLayout());
				add(this.gPanMain,"North");
				add(this.gPanInternal,"Center");
				add(this.gTxtTest,"South");
				// Reaches through the field chain, showing that each panel owns its own text field
				// instance.
				this.gPanMain.gPanInternal.gTxtTest.setText("In internal panel in frame");
				this.gPanInternal.gTxtTest.setText("In internal panel");
				this.gTxtTest.setText("In here");
				setBounds(100,100,200,200);
			}
		}



		public static void main(String[] args) {
			final UI ui = new UI();
			ui.setVisible(true);
		}
	}

	public static void runWhenContainerShown(Window pWindow, Runnable pLambda) {
		// The listener is never removed, so the lambda runs on every show, not only the first.
		pWindow.addComponentListener( new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				// Component events arrive on the EDT, where runInEDTLater runs the lambda
				// directly.
				JcUEDT.runInEDTLater(pLambda);
			};
		});
	}

	/**For a JFrame the border is set on its content pane; containers that are no JComponent are left unchanged*/
	public static void setBorder(Container pContainer, Border pBorder) {
		Container container = pContainer;
		// A JFrame is not a JComponent itself, so its content pane takes the border instead.
		if (container instanceof JFrame) {
			final JFrame f = (JFrame) container;
			container = f.getContentPane();
		}
		if (! (container instanceof JComponent)) return;
		final JComponent p = (JComponent) container;
		p.setBorder(pBorder);
	}

	public static void setBorderInsets(Container pContainer, int pSize) {
		setBorder(pContainer, BorderFactory.createEmptyBorder(pSize, pSize, pSize, pSize));
	}
	public static void setBorderInsets(Container pContainer) {
		// The default is a 7-pixel empty border on every side.
		setBorderInsets(pContainer, 7);
	}

}

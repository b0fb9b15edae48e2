/*
 * Modal dialog that shows one button per option, stacked vertically, and returns the option whose
 * button was clicked. Button text comes from getCaption when the options carry captions and from
 * their string form otherwise, and options with descriptions get a label beside their button.
 * getOption blocks while the dialog is shown, and try-with-resources disposes it afterwards
 * through close.
 */
package jc.lib.gui.window.dialog;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;

import jc.lib.gui.controls.button.JcCButton_Safe;
import jc.lib.gui.enums.JcEAxis;
import jc.lib.gui.enums.JcEDimensionSelector;
import jc.lib.gui.panel.JcCDefaultPanel;
import jc.lib.gui.util.JcUComponent;
import jc.lib.gui.util.JcUGui;
import jc.lib.gui.util.JcUWindow;
import jc.lib.lang.interfaces.tagging.JcITag;
import jc.lib.lang.string.JcUString;
import jc.lib.lang.variable.JcUArray;
import jc.lib.math.enums.JcEExtremumSelector;

public class JcGOptionSelectionPanel<T> extends JDialog implements AutoCloseable {
	private static final long serialVersionUID = 2944605114211298568L;

	/**
	 * Demo that runs getOption with plain strings, including a null, then with description-only,
	 * caption-only and caption-plus-description options, and prints each result.
	 */
	public static void main (final String[] args) {
		JcUGui.setSystemLookAndFeel();
		System.out.println (getOption (null, "choose no cap no desc", "Bier", "Schnaps", "Wein", null, "Nudeln", "SuperLangerText"));

		class Desc implements JcITag.HasDescription {
			private final String mValue;
			private final String mDescription;
			public Desc (final String pValue, final String pDescription) {
				this.mValue = pValue;
				this.mDescription = pDescription;
			}
			@Override public String toString () {
				return this.mValue;
			}
			@Override public String getDescription () {
				return this.mDescription;
			}

		}

		final Desc x1 = new Desc ("1", "eins");
		final Desc x2 = new Desc ("2", "zwei");
		final Desc x3 = new Desc ("3", "<html><u>drei</u></html>");
		final Desc x4 = new Desc ("superLongText", "<html><u>super lange vier</u></html>");

		System.out.println (getOption (null, "choose desc", x1, x2, x3, x4));

		class Capt implements JcITag.HasCaption {
			private final String mValue;
			public Capt (final String pValue) {
				this.mValue = pValue;
			}
			@Override public String getCaption () {
				return this.mValue;
			}
		}

		final Capt x11 = new Capt ("1");
		final Capt x21 = new Capt ("2");
		final Capt x31 = new Capt ("3");
		final Capt x41 = new Capt ("superLongText");

		System.out.println (getOption (null, "choose capt", x11, x21, x31, x41));

		class DescCapt implements JcITag.HasDescription, JcITag.HasCaption {
			private final String mValue;
			private final String mDescription;
			public DescCapt (final String pValue, final String pDescription) {
				this.mValue = pValue;
				this.mDescription = pDescription;
			}
			@Override public String toString () {
				// The caption takes priority, so this text never appears on the buttons.
				return "damn!";
			}
			@Override public String getDescription () {
				return this.mDescription;
			}
			@Override public String getCaption () {
				return this.mValue;
			}

		}

		final DescCapt x12 = new DescCapt ("1", "eins");
		final DescCapt x22 = new DescCapt ("2", "zwei");
		final DescCapt x32 = new DescCapt ("3", "<html><u>drei</u></html>");
		final DescCapt x42 = new DescCapt ("superLongText", "<html><u>super lange vier</u></html>");

		System.out.println (getOption (null, "choose capt and desc", x12, x22, x32, x42));

	}

	/**
	 * Returns null when the dialog is closed by Escape or the close box; a chosen null option also
	 * returns null, so the two cases look the same.
	 */
	@SafeVarargs
	public static <T> T getOption(final Component pParent, final String pTitle, final T... pOptions) {
		try (JcGOptionSelectionPanel<T> p = new JcGOptionSelectionPanel<> (pParent, pTitle, pOptions)) {
			p.setVisible (true);
			return p.mReturnValue;
		}

	}

	private T mReturnValue = null;

	@SafeVarargs
	private JcGOptionSelectionPanel (final Component pParent, final String pTitle, final T... pOptions) {
		this.setModal (true);
		this.setTitle (pTitle);
		this.setLocationRelativeTo (pParent);
		this.setDefaultCloseOperation (DISPOSE_ON_CLOSE);
		this.setLayout (new BoxLayout (this.getContentPane (), BoxLayout.Y_AXIS));
		JcUWindow.activate_CloseOnEscape (this);

		// Caption support is checked once for the whole array, and the result decides how every
		// button is labelled.
		final boolean hasCaption = JcUArray.doesImplement (pOptions, JcITag.HasCaption.class);
		// Description support is read from the interfaces declared directly by the array's
		// component type, not from each element, so with options inferred as Desc the type is Desc
		// and the check matches, while with String options it does not.
		final boolean hasDescription = JcUArray.contains (pOptions.getClass ().getComponentType ().getInterfaces (), new Class[] { JcITag.HasDescription.class });

		for (final T s : pOptions) {
			// Without captions the label comes from JcUString.toNullInfoString, which is also how
			// main's null option gets a label.
			final String caption = hasCaption ? ((JcITag.HasCaption) s).getCaption () : JcUString.toNullInfoString (s);
			// Each button captures its own option, and dispose ends the modal setVisible in
			// getOption so that this value is returned.
			final JcCButton_Safe b = new JcCButton_Safe (caption, (J,E) -> {
				mReturnValue = s;
				this.dispose ();
			});

			Component toAdd;

			if (hasDescription) {
				final JcITag.HasDescription d = (JcITag.HasDescription) s;
				final String description = d.getDescription ();
				// The button goes on the left and the description label fills the rest;
				// descriptions may be HTML, which JLabel renders.
				final JcCDefaultPanel p = new JcCDefaultPanel ("");
				p.addWest (b);
				p.addCenter (new JLabel (description));
				toAdd = p;
			} else {
				toAdd = b;
			}

			this.add (toAdd);
			b.setAlignmentX (Component.CENTER_ALIGNMENT);
		}
		// All buttons, including those inside description panels, get their sizes set together
		// before pack, so the packed dialog fits the adjusted buttons.
		final ArrayList<JcCButton_Safe> allButtons = JcUComponent.getChildren (this, JcCButton_Safe.class, true);
		JcUComponent.setSizesByMinMax (allButtons, JcEExtremumSelector.MAX, JcEAxis.X, JcEDimensionSelector.ALL);
		this.pack ();
	}

	/**
	 * Lets getOption's try-with-resources dispose the dialog after it has been closed.
	 */
	@Override public void close () {
		this.dispose ();
	}

}

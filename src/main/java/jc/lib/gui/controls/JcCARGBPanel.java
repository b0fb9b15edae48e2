/*
 * Edits a color through four numeric text fields for alpha, red, green and blue, laid out in a row
 * and each limited to 0..255. Any field change re-parses all four, stores a new JcColorARGB and
 * fires EVENT_CHANGED. setARGB goes the other way and writes a color into the fields. Through the
 * save/load interface the color is persisted as one int.
 */
package jc.lib.gui.controls;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jc.lib.gui.colors.JcColorARGB;
import jc.lib.gui.controls.text.JcCTextField_Numeric_DragIncrease;
import jc.lib.lang.thread.event.JcEvent;
import jc.lib.session.IJcSaveNLoadable;
import jc.lib.session.JcSettings;

public class JcCARGBPanel extends JPanel implements IJcSaveNLoadable {
	private static final long								serialVersionUID	= 1831131739908260105L;

	/**
	 * Fired with this panel after each successful re-parse in update().
	 */
	public final JcEvent<JcCARGBPanel>						EVENT_CHANGED		= new JcEvent<>();

	private final JLabel									gLabAlpha;
	private final JcCTextField_Numeric_DragIncrease	gTxtAlpha			= new JcCTextField_Numeric_DragIncrease(2);
	private final JcCTextField_Numeric_DragIncrease	gTxtRed				= new JcCTextField_Numeric_DragIncrease(2);
	private final JcCTextField_Numeric_DragIncrease	gTxtGreen			= new JcCTextField_Numeric_DragIncrease(2);
	private final JcCTextField_Numeric_DragIncrease	gTxtBlue			= new JcCTextField_Numeric_DragIncrease(2);
	/**
	 * Last value given to setDragConversionFactor, forwarded to all four fields; 0 until set.
	 */
	private float									mDragConversionFactor;
	/**
	 * Current color; null until a field change parses or setARGB or load runs, a case save()
	 * handles by writing 0.
	 */
	private JcColorARGB								mARGB;

	public JcCARGBPanel() {
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.add(this.gLabAlpha = new JLabel("A:"));
		this.gTxtAlpha.setMinMaxValue(0, 255);
		this.gTxtAlpha.EVENT_CHANGED.addListener(e -> update());
		this.add(this.gTxtAlpha);
		this.add(new JLabel(" R:"));
		this.gTxtRed.setMinMaxValue(0, 255);
		this.gTxtRed.EVENT_CHANGED.addListener(e -> update());
		this.add(this.gTxtRed);
		this.add(new JLabel(" G:"));
		this.gTxtGreen.setMinMaxValue(0, 255);
		this.gTxtGreen.EVENT_CHANGED.addListener(e -> update());
		this.add(this.gTxtGreen);
		this.add(new JLabel(" B:"));
		this.gTxtBlue.setMinMaxValue(0, 255);
		this.gTxtBlue.EVENT_CHANGED.addListener(e -> update());
		this.add(this.gTxtBlue);
	}

	/**
	 * Hides or shows only the alpha label and field; the alpha text still takes part in update().
	 */
	public void setShowAlphaSettings(boolean pShow) {
		this.gLabAlpha.setVisible(pShow);
		this.gTxtAlpha.setVisible(pShow);
	}

	private void update() {
		try {
			// If any field is empty or not an integer, parseInt throws and the catch swallows it.
			// mARGB then keeps its old value and no event fires.
			final int a = Integer.parseInt(this.gTxtAlpha.getText());
			final int r = Integer.parseInt(this.gTxtRed.getText());
			final int g = Integer.parseInt(this.gTxtGreen.getText());
			final int b = Integer.parseInt(this.gTxtBlue.getText());
			this.mARGB = new JcColorARGB(a, r, g, b); // the fields hold it already; setText inside their own change event throws
			this.EVENT_CHANGED.trigger(this);
		} catch (final Exception e) {}
	}

	public void setARGB(JcColorARGB pValue) {
		this.mARGB = pValue; // setText only on a change: a field cannot be set while its own change event runs
		if (!this.gTxtAlpha.getText().equals(pValue.Alpha + "")) this.gTxtAlpha.setText(pValue.Alpha + "");
		if (!this.gTxtRed.getText().equals(pValue.Red + "")) this.gTxtRed.setText(pValue.Red + "");
		if (!this.gTxtGreen.getText().equals(pValue.Green + "")) this.gTxtGreen.setText(pValue.Green + "");
		if (!this.gTxtBlue.getText().equals(pValue.Blue + "")) this.gTxtBlue.setText(pValue.Blue + "");
	}

	public JcColorARGB getARGB() { return this.mARGB; }

	public float getDragConversionFactor() { return this.mDragConversionFactor; }

	public void setDragConversionFactor(float pConversionFactor) {
		this.mDragConversionFactor = pConversionFactor;
		this.gTxtAlpha.setDragConversionFactor(pConversionFactor);
		this.gTxtRed.setDragConversionFactor(pConversionFactor);
		this.gTxtGreen.setDragConversionFactor(pConversionFactor);
		this.gTxtBlue.setDragConversionFactor(pConversionFactor);
	}

	@Override
	public void save(JcSettings pSettings, String pComponentName) {
		// A null color is saved as 0.
		pSettings.saveInt(pComponentName, this.mARGB == null ? 0 : this.mARGB.getArgbCode());
	}

	@Override
	public void load(JcSettings pSettings, String pComponentName, Object pDefault) {
		// pDefault must hold an Integer: the cast unboxes it, a null throws a NullPointerException
		// and another type a ClassCastException. The loaded int is turned back into a color and
		// pushed into the fields via setARGB.
		setARGB(new JcColorARGB(pSettings.loadInt(pComponentName, (int)pDefault)));
	}

}

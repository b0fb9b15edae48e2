/*
 * Text field that compares its text with the last seen value after each key release and mouse
 * click. When the text differs, it reports a change through the observable from
 * getChangeObservable and then remembers the new text.
 */
package jc.lib.gui.controls;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.text.Document;

import jc.lib.observer.JcIProgressListener;

/**
 * Bietet über getChangeObservable einen Events mit gefilterten änderungen des Textes 
 */
public class JcTextField extends JTextField {
	private static final long serialVersionUID = -7750438732712108169L;

	/**
	 * Null at start, so the first check after any key or click counts as a change, even with empty
	 * text.
	 */
	private String mOldText = null;

	public JcTextField() {
		this(null, null, 0);
	}

	public JcTextField(final String text) {
		this(null, text, 0);
	}

	public JcTextField(final int columns) {
		this(null, null, columns);
	}

	public JcTextField(final String text, final int columns) {
		this(null, text, columns);
	}

	public JcTextField(final Document doc, final String text, final int columns) {
		super(doc, text, columns);
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent pE) {
				JcTextField.this.checkForChange();
			}
		});
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent pE) {
				JcTextField.this.checkForChange();
			}
		});
	}

	protected void checkForChange() {
		final String text = getText();
		if (!text.equals(this.mOldText)) {
			// Subclasses must override getChangeObservable, since the base returns null and this
			// call dereferences it; mOldText is only updated after the report succeeds.
			getChangeObservable().update_frequent(0, 1);
			this.mOldText = text;
		}
	}

	/**
	 * Hook for subclasses; the base returns null.
	 */
	public JcIProgressListener<Object> getChangeObservable() { return null; }

}

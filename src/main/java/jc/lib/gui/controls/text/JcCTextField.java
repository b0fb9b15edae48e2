/*
 * Text field that reports every edit of its document through the public EVENT_CHANGED event and
 * stores or restores its text through JcSettings. Each constructor lets JTextField set up the
 * document first and then calls thisCTOR to attach the listener, so the listener always sits on
 * the document the field holds after construction.
 */
package jc.lib.gui.controls.text;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import jc.lib.lang.thread.event.JcEvent;
import jc.lib.session.IJcSaveNLoadable;
import jc.lib.session.JcSettings;

/** <code>JcCTextField</code> allows the listener to process document events that get fired, if the text changes. <br>
 *
 */
public class JcCTextField extends JTextField implements IJcSaveNLoadable {

	private static final long serialVersionUID = -120855162875639791L;

	/**
	 * Fired with this field as argument after every insert, removal or attribute change, so a
	 * single typed character or a whole setText call each reach subscribers.
	 */
	public final JcEvent<JcCTextField> EVENT_CHANGED = new JcEvent<>();

	public JcCTextField() {
		thisCTOR();
	}

	/**
	 * {@inheritDoc}
	 */
	public JcCTextField(int pColumns) {
		super(pColumns);
		thisCTOR();
	}

	/**
	 * {@inheritDoc}
	 */
	public JcCTextField(String pText) {
		super(pText);
		thisCTOR();
	}

	/**
	 * {@inheritDoc}
	 */
	public JcCTextField(String pText, int pColumns) {
		super(pText, pColumns);
		thisCTOR();
	}

	/**
	 * {@inheritDoc}
	 */
	public JcCTextField(Document pDocument, String pText, int pColumns) {
		super(pDocument, pText, pColumns);
		thisCTOR();
	}

	/**
	 * The listener is bound to the document present at this moment; a document installed later
	 * through setDocument is not observed, and EVENT_CHANGED then stays silent.
	 */
	private void thisCTOR() {
		// All three callbacks do the same thing, so subscribers cannot tell an insert from a
		// removal and must read the text themselves.
		getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void removeUpdate(final DocumentEvent pE) {
				EVENT_CHANGED.trigger(JcCTextField.this);
			}

			@Override
			public void insertUpdate(final DocumentEvent pE) {
				EVENT_CHANGED.trigger(JcCTextField.this);
			}

			@Override
			public void changedUpdate(final DocumentEvent pE) {
				EVENT_CHANGED.trigger(JcCTextField.this);
			}
		});
	}

	// <editor-fold defaultstate="collapsed" desc=" IJcSaveNLoadable ">

	/** if pDefault is String, Then it is used as the default value. */
	@Override
	public void load(final JcSettings pJcSettings, final String pControlVariableName, final Object pDefault) { pJcSettings.load(this, pControlVariableName, (String) pDefault); }

	/**
	 * Delegates the whole write to JcSettings; the load method above casts pDefault to String, so
	 * a non-String default there ends in a ClassCastException.
	 */
	@Override
	public void save(final JcSettings pSettings, final String pControlVariableName) { pSettings.save(this, pControlVariableName); }

	// </editor-fold>

}

package jc.lib.gui.controls.text;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/** A {@link JcCTextField} that, once {@link #setMinMaxValue(int, int)} is set, only takes whole numbers and clamps them to the range;
 * a number with fewer digits than the minimum stays as typed, so that the next digits can follow. */
public class JcCTextField_Numeric extends JcCTextField {
	private static final long serialVersionUID = 6253218457193325760L;

	public JcCTextField_Numeric() {}

	public JcCTextField_Numeric(final int pColumns) {
		super(pColumns);
	}

	public JcCTextField_Numeric(final String pText) {
		super(pText);
	}

	public JcCTextField_Numeric(final String pText, final int pColumns) {
		super(pText, pColumns);
	}

	public JcCTextField_Numeric(final Document pDocument, final String pText, final int pColumns) {
		super(pDocument, pText, pColumns);
	}

	/**
	 * Needs an AbstractDocument. Each call puts in a new filter in place of the one set before.
	 */
	public void setMinMaxValue(final int pMin, final int pMax) {
		((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
			// Inserts and removals both go through replace, so the whole resulting text is checked
			// in one place.
			@Override public void insertString(final FilterBypass pFb, final int pOffset, final String pText, final AttributeSet pAttr) throws BadLocationException {
				replace(pFb, pOffset, 0, pText, pAttr);
			}

			@Override public void remove(final FilterBypass pFb, final int pOffset, final int pLength) throws BadLocationException {
				replace(pFb, pOffset, pLength, "", null);
			}

			@Override public void replace(final FilterBypass pFb, final int pOffset, final int pLength, final String pText, final AttributeSet pAttrs) throws BadLocationException {
				final Document doc = pFb.getDocument();
				final String old = doc.getText(0, doc.getLength());
				// This is the text as it would be after the edit. For example, "12" with "3"
				// inserted at 1 gives "132".
				final String text = old.substring(0, pOffset) + (pText == null ? "" : pText) + old.substring(pOffset + pLength);
				// An empty field, or a lone minus when negatives are allowed, passes unchecked so
				// that typing can start.
				if (text.isEmpty() || pMin < 0 && text.equals("-")) {
					pFb.replace(pOffset, pLength, pText, pAttrs);
					return;
				}
				// At most 10 digits, so Long.parseLong cannot overflow.
				if (!text.matches("-?\\d{1,10}")) return; // not a whole number: keep the old text
				final long value = Long.parseLong(text);
				final long clamped = Math.max(pMin, Math.min(pMax, value));
				// With min 100, a typed "5" stays, because two more digits can still reach 100.
				// Negative values never count as partial.
				final boolean partial = value >= 0 && value < pMin && text.length() < Long.toString(pMin).length(); // more digits can still reach the minimum
				// Otherwise the whole text becomes the clamped value. With max 255, "300" turns
				// into "255".
				if (clamped == value || partial) pFb.replace(pOffset, pLength, pText, pAttrs);
				else pFb.replace(0, doc.getLength(), Long.toString(clamped), pAttrs);
			}
		});
	}

}

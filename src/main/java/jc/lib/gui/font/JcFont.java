/*
 * Builds fonts from a base font or from a component's current font by setting size and style, and
 * can apply the result to the component.
 */
package jc.lib.gui.font;

import java.awt.Component;
import java.awt.Font;

public class JcFont {

	/**
	 * A size of 0 keeps the base size. Style is always replaced, so passing false, false makes a
	 * bold font plain. For example, size 14 with bold true gives a 14-point bold font.
	 */
	public static Font deriveFont(final Font pFont, final int pSize, final boolean pBold, final boolean pItalic) {
		Font ret = pFont;
		if (pSize != 0) ret = pFont.deriveFont((float) pSize);
		final int style = (pBold ? Font.BOLD : 0) | (pItalic ? Font.ITALIC : 0);
		ret = ret.deriveFont(style);
		return ret;
	}

	public static Font deriveFont(final Component pComponent, final int pSize, final boolean pBold, final boolean pItalic) {
		return deriveFont(pComponent.getFont(), pSize, pBold, pItalic);
	}

	public static void changeFont(final Component pComponent, final int pSize, final boolean pBold, final boolean pItalic) {
		pComponent.setFont(deriveFont(pComponent, pSize, pBold, pItalic));
	}

}

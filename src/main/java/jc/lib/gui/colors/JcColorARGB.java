/*
 * Immutable color split into four int channels that converts from and to a packed 32-bit ARGB
 * code.
 */
package jc.lib.gui.colors;

public class JcColorARGB {

	public final int	Alpha;
	public final int	Red;
	public final int	Green;
	public final int	Blue;

	public JcColorARGB(final int pAlpha, final int pRed, final int pGreen, final int pBlue) {
		Alpha = pAlpha;
		Red = pRed;
		Green = pGreen;
		Blue = pBlue;
	}

	public JcColorARGB(final int pArgbCode) {
		// The unsigned >>> keeps alpha in 0..255: 0xFF102030 gives alpha 255, red 0x10, green 0x20
		// and blue 0x30.
		this(pArgbCode >>> 24, pArgbCode >> 16 & 0xFF, pArgbCode >> 8 & 0xFF, pArgbCode & 0xFF);
	}

	public int getArgbCode() {
		return (Alpha & 0xFF) << 24 | (Red & 0xFF) << 16 | (Green & 0xFF) << 8 | Blue & 0xFF;
	}

}

/*
 * Delegates every abstract java.awt.Graphics operation to one wrapped Graphics handle and adds a
 * single-pixel dot helper on top. The wrapper keeps no drawing state of its own. Color, font, clip
 * and translation are read from and written to the wrapped handle, so changes made through the
 * wrapper and directly on the handle are visible to both. drawDot is built only from the forwarded
 * getColor, setColor and drawLine calls, so it draws with the handle's current clip and
 * translation.
 */
package jc.lib.io.images.graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ImageObserver;
import java.text.AttributedCharacterIterator;

/**
 * Wraps a Graphics handle and forwards all calls to it; adds some helper drawing methods.
 *
 */
public class JcGraphicsWrapper extends Graphics{
	/**
	 * The handle is stored as given; a null handle is accepted here and only fails with a
	 * NullPointerException on the first forwarded call.
	 */
	public JcGraphicsWrapper(Graphics pOriginalGraphics) { mOriginalGraphics = pOriginalGraphics; }
	/**
	 * Target of every override below; final, so one wrapper always drives the same handle.
	 */
	private final Graphics mOriginalGraphics;

	/**
	 * Returns the copy made by the wrapped handle itself, not a new JcGraphicsWrapper, so drawDot
	 * is not available on the result.
	 */
	@Override	public Graphics		create()														{ return mOriginalGraphics.create(); }
	/**
	 * Moves the wrapped handle's origin, so later forwarded calls and drawDot coordinates are
	 * relative to the new origin.
	 */
	@Override	public void			translate(int pX, int pY)										{ mOriginalGraphics.translate(pX, pY); }

	@Override	public Color		getColor()														{ return mOriginalGraphics.getColor(); }
	@Override	public void			setColor(Color pC)												{ mOriginalGraphics.setColor(pC); }
	@Override	public void			setPaintMode()													{ mOriginalGraphics.setPaintMode(); }
	/**
	 * XOR mode stays active on the wrapped handle until setPaintMode is called, and drawDot also
	 * draws in it.
	 */
	@Override	public void			setXORMode(Color pC1)											{ mOriginalGraphics.setXORMode(pC1); }

	@Override	public Font			getFont()														{ return mOriginalGraphics.getFont(); }
	@Override	public void			setFont(Font pFont)												{ mOriginalGraphics.setFont(pFont); }
	@Override	public FontMetrics	getFontMetrics(Font pF)											{ return mOriginalGraphics.getFontMetrics(pF); }

	@Override	public Rectangle	getClipBounds()													{ return mOriginalGraphics.getClipBounds(); }
	/**
	 * clipRect intersects with the current clip, while the setClip overloads below replace it
	 * outright.
	 */
	@Override	public void			clipRect(int pX, int pY, int pWidth, int pHeight)				{ mOriginalGraphics.clipRect(pX, pY, pWidth, pHeight); }
	@Override	public void			setClip(int pX, int pY, int pWidth, int pHeight)				{ mOriginalGraphics.setClip(pX, pY, pWidth, pHeight); }
	@Override	public Shape		getClip()														{ return mOriginalGraphics.getClip(); }
	@Override	public void			setClip(Shape pClip)											{ mOriginalGraphics.setClip(pClip); }

	@Override	public void			copyArea(int pX, int pY, int pWidth, int pHeight, int pDx, int pDy) { mOriginalGraphics.copyArea(pX, pY, pWidth, pHeight, pDx, pDy); }
	@Override	public void			drawLine(int pX1, int pY1, int pX2, int pY2)					{ mOriginalGraphics.drawLine(pX1, pY1, pX2, pY2); }

	@Override	public void			fillRect(int pX, int pY, int pWidth, int pHeight)				{ mOriginalGraphics.fillRect(pX, pY, pWidth, pHeight); }
	@Override	public void			clearRect(int pX, int pY, int pWidth, int pHeight)				{ mOriginalGraphics.clearRect(pX, pY, pWidth, pHeight); }
	@Override	public void			drawRoundRect(int pX, int pY, int pWidth, int pHeight, int pArcWidth, int pArcHeight) { mOriginalGraphics.drawRoundRect(pX, pY, pWidth, pHeight, pArcWidth, pArcHeight); }
	@Override	public void			fillRoundRect(int pX, int pY, int pWidth, int pHeight, int pArcWidth, int pArcHeight) { mOriginalGraphics.fillRoundRect(pX, pY, pWidth, pHeight, pArcWidth, pArcHeight); }

	@Override	public void			drawOval(int pX, int pY, int pWidth, int pHeight)				{ mOriginalGraphics.drawOval(pX, pY, pWidth, pHeight); }
	@Override	public void			fillOval(int pX, int pY, int pWidth, int pHeight)				{ mOriginalGraphics.fillOval(pX, pY, pWidth, pHeight); }
	@Override	public void			drawArc(int pX, int pY, int pWidth, int pHeight, int pStartAngle, int pArcAngle) { mOriginalGraphics.drawArc(pX, pY, pWidth, pHeight, pStartAngle, pArcAngle); }
	@Override	public void			fillArc(int pX, int pY, int pWidth, int pHeight, int pStartAngle, int pArcAngle) { mOriginalGraphics.fillArc(pX, pY, pWidth, pHeight, pStartAngle, pArcAngle); }

	@Override	public void			drawPolyline(int[] pXPoints, int[] pYPoints, int pNPoints)		{ mOriginalGraphics.drawPolyline(pXPoints, pYPoints, pNPoints); }
	@Override	public void			drawPolygon(int[] pXPoints, int[] pYPoints, int pNPoints)		{ mOriginalGraphics.drawPolygon(pXPoints, pYPoints, pNPoints); }
	@Override	public void			fillPolygon(int[] pXPoints, int[] pYPoints, int pNPoints)		{ mOriginalGraphics.fillPolygon(pXPoints, pYPoints, pNPoints); }

	@Override	public void			drawString(String pStr, int pX, int pY)							{ mOriginalGraphics.drawString(pStr, pX, pY); }
	@Override	public void			drawString(AttributedCharacterIterator pIterator, int pX, int pY) { mOriginalGraphics.drawString(pIterator, pX, pY); }

	/**
	 * Each drawImage overload passes the wrapped handle's result back unchanged; false means the
	 * image is not yet completely loaded and the observer will be notified as loading continues.
	 */
	@Override	public boolean		drawImage(Image pImg, int pX, int pY, ImageObserver pObserver)	{ return mOriginalGraphics.drawImage(pImg, pX, pY, pObserver); }
	@Override	public boolean		drawImage(Image pImg, int pX, int pY, int pWidth, int pHeight, ImageObserver pObserver) { return mOriginalGraphics.drawImage(pImg, pX, pY, pWidth, pHeight, pObserver); }
	@Override	public boolean		drawImage(Image pImg, int pX, int pY, Color pBgcolor, ImageObserver pObserver) { return mOriginalGraphics.drawImage(pImg, pX, pY, pBgcolor, pObserver); }
	@Override	public boolean		drawImage(Image pImg, int pX, int pY, int pWidth, int pHeight, Color pBgcolor, ImageObserver pObserver) { return mOriginalGraphics.drawImage(pImg, pX, pY, pWidth, pHeight, pBgcolor, pObserver); }

	@Override	public boolean		drawImage(Image pImg, int pDx1, int pDy1, int pDx2, int pDy2, int pSx1, int pSy1, int pSx2, int pSy2, ImageObserver pObserver) { return mOriginalGraphics.drawImage(pImg, pDx1, pDy1, pDx2, pDy2, pSx1, pSy1, pSx2, pSy2, pObserver); }
	@Override	public boolean		drawImage(Image pImg, int pDx1, int pDy1, int pDx2, int pDy2, int pSx1, int pSy1, int pSx2, int pSy2, Color pBgcolor, ImageObserver pObserver) { return mOriginalGraphics.drawImage(pImg, pDx1, pDy1, pDx2, pDy2, pSx1, pSy1, pSx2, pSy2, pBgcolor, pObserver); }
	/**
	 * Releases the wrapped handle's resources; every later call on the wrapper still goes to that
	 * disposed handle.
	 */
	@Override	public void			dispose()														{ mOriginalGraphics.dispose(); }

	
	/**
	 * Paints one pixel at (pX, pY) as a zero-length line, since Graphics has no point primitive. A
	 * non-null oColor is used only for this pixel.
	 */
	public void drawDot(int pX, int pY, Color oColor) {
		if (oColor != null) { 
			// The previous color is saved and restored so the caller's color is unchanged after
			// the dot, e.g. current red, dot blue, red again afterwards.
			Color oldColor = getColor();
			setColor(oColor);
			drawLine(pX, pY, pX, pY);
			setColor(oldColor);
		} else {
			// With a null oColor no swap is needed and the dot takes the handle's current color.
			drawLine(pX, pY, pX, pY);
		}
	}
}

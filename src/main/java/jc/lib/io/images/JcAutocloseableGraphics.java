/*
 * Wraps an image's Graphics for use in try-with-resources. Closing it hands it to the callback
 * given at construction and does nothing else here. clearAll clears the area recorded at
 * construction, fills it with the background color if one is set (restoring the previous drawing
 * color), and then notifies EVENT_CLEAR_ALL listeners.
 */
package jc.lib.io.images;

import java.awt.Color;
import java.awt.Image;
import java.util.function.Consumer;

import jc.lib.io.images.graphics.JcGraphicsWrapper;
import jc.lib.lang.thread.event.JcEvent;

public class JcAutocloseableGraphics extends JcGraphicsWrapper implements AutoCloseable {

	private final int mWidth;
	private final int mHeight;
	private Color				mBackgroundColor;
	private final Consumer<JcAutocloseableGraphics>	mLambda;

	public final JcEvent<JcAutocloseableGraphics>		EVENT_CLEAR_ALL		= new JcEvent<>();

	public JcAutocloseableGraphics(Image pImage, Consumer<JcAutocloseableGraphics> pLambda) {
		super(pImage.getGraphics());
		mLambda = pLambda;
		// The size is read once at construction; with no observer, the image returns -1 for any
		// dimension it does not yet know.
		mWidth = pImage.getWidth(null);
		mHeight = pImage.getHeight(null);

	}
	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	public Color getBackgroundColor() { return mBackgroundColor; }
	public void setBackgroundColor(Color pBackgroundColor) { mBackgroundColor = pBackgroundColor; }

	public void clearAll() {
		System.out.println("JcAutocloseableGraphics.clearAll()");
		clearRect(0, 0, getWidth(), getHeight());
		if(getBackgroundColor()!=null) {
			final Color oldColor = getColor();
			setColor(getBackgroundColor());
			fillRect(0, 0, getWidth(), getHeight());
			setColor(oldColor);
		}
		this.EVENT_CLEAR_ALL.trigger(this);
	}

	@Override
	public void close() {
		mLambda.accept(this);
	}

}

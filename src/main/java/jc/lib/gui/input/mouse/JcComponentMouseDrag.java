/*
 * Registers itself as a mouse and mouse-motion listener in the constructor. mousePressed records
 * the screen point, the starting bounds and whether the press lies in a resize band; each
 * mouseDragged recomputes the bounds from those start values, and mouseReleased clears the start
 * point so drags without a recorded press are ignored.
 */
package jc.lib.gui.input.mouse;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Dragging the component with the mouse moves it; with resizing enabled, dragging near its right/bottom edge resizes it.
 * The callback runs after each change.
 */
public class JcComponentMouseDrag extends MouseAdapter {

	private static final int	EDGE	= 8;

	private final Component		mComponent;
	private final boolean		mEnableResize;
	private final Runnable		mCallbackLambda;

	private Point				mStartScreen;
	private Rectangle			mStartBounds;
	private boolean				mResizeX;
	private boolean				mResizeY;

	public JcComponentMouseDrag(final Component pComponent, final boolean pEnableResize, final Runnable pCallbackLambda) {
		mComponent = pComponent;
		mEnableResize = pEnableResize;
		mCallbackLambda = pCallbackLambda;
		mComponent.addMouseListener(this);
		mComponent.addMouseMotionListener(this);
	}

	@Override public void mousePressed(final MouseEvent pE) {
		// Screen coordinates are used because the component moves during the drag, and its own
		// coordinates would shift under the pointer.
		mStartScreen = pE.getLocationOnScreen();
		mStartBounds = mComponent.getBounds();
		// A press within EDGE pixels of the right side resizes the width: with a width of 100, any
		// x >= 92 qualifies.
		mResizeX = mEnableResize && pE.getX() >= mComponent.getWidth() - EDGE;
		mResizeY = mEnableResize && pE.getY() >= mComponent.getHeight() - EDGE;
	}

	@Override public void mouseDragged(final MouseEvent pE) {
		if (mStartScreen == null) return;
		final Point p = pE.getLocationOnScreen();
		final int dx = p.x - mStartScreen.x;
		final int dy = p.y - mStartScreen.y;
		final Rectangle b = new Rectangle(mStartBounds);
		if (mResizeX || mResizeY) {
			// The width never drops below EDGE: a width of 100 dragged left by 200 becomes 8, not
			// -100.
			if (mResizeX) b.width = Math.max(EDGE, b.width + dx);
			if (mResizeY) b.height = Math.max(EDGE, b.height + dy);
		} else b.translate(dx, dy);
		mComponent.setBounds(b);
		if (mCallbackLambda != null) mCallbackLambda.run();
	}

	@Override public void mouseReleased(final MouseEvent pE) {
		mStartScreen = null;
	}

}

/*
 * Maps mouse input onto the pan and zoom controls: dragging pans, the middle button resets, and
 * the wheel zooms toward the pointer. A press records the drag origin, and each drag event scrolls
 * by the opposite of the movement since the last event and then moves the origin. Wheel zoom first
 * shifts the offsets toward the pointer, measured from the centre of the last drawn image bounds,
 * and then zooms by the wheel amount.
 */
package jc.pictser.v4.gui;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import jc.pictser.v4.util.UConstants;

public abstract class MainWindow_05_MouseZoom extends MainWindow_04_MouseCursor {

	private static final long serialVersionUID = -2034969512697146352L;

	private Point mMouseDragOrigin;

	public MainWindow_05_MouseZoom() {
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent pE) {
				// Sets the origin that mouseDragProgress reads, so it must run before any drag
				// event.
				mouseDragStarted(pE);
			}

			@Override
			public void mouseClicked(MouseEvent pE) {
				if (pE.getButton() == MouseEvent.BUTTON2)
					resetZoom();
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseDragged(MouseEvent pE) {
				mouseDragProgress(pE);
			}
		});
		addMouseWheelListener(new MouseWheelListener() {
			@Override
			public void mouseWheelMoved(MouseWheelEvent pE) {
				mouseWheelZoom(pE);
			}
		});
	}

	protected void mouseDragStarted(MouseEvent pE) {
		mMouseDragOrigin = pE.getPoint();
	}

	protected void mouseDragProgress(MouseEvent pE) {
		Point newPos = pE.getPoint();
		int dx = newPos.x - mMouseDragOrigin.x;
		int dy = newPos.y - mMouseDragOrigin.y;
		// Dragging 10 pixels right gives scrollX(-10), which moves the picture 10 pixels right;
		// each scroll call redraws, so one drag event triggers two redraws.
		scrollX(-dx);
		scrollY(-dy);
		mMouseDragOrigin = newPos;
	}

	protected void mouseWheelZoom(MouseWheelEvent pE) {
		// Wheel rotation away from the user is negative and zooms in; its magnitude multiplies the
		// zoom step.
		boolean isUp = pE.getPreciseWheelRotation() < 0.0;
		double abs = Math.abs(pE.getPreciseWheelRotation());
		int dx = 0, dy = 0;
		Rectangle ib = mImageBounds;
		// Without bounds the zoom stays around the current centre, since dx and dy remain 0.
		if (ib != null) {
			int imageCenterX = ib.x + (ib.width / 2);
			int imageCenterY = ib.y + (ib.height / 2);
			dx = pE.getX() - imageCenterX;
			dy = pE.getY() - imageCenterY;
			// Pans by VIEW_ZOOM - 1 times the pointer's distance from the image centre; the int
			// results are truncated.
			double scrollFactor = UConstants.VIEW_ZOOM - 1f;
			dx *= scrollFactor;
			dy *= scrollFactor;
		}
		if (isUp) {
			scrollXY(dx, dy);
			zoomIn(abs);
		} else {
			scrollXY(-dx, -dy);
			zoomOut(abs);
		}
	}

}

/*
 * Numeric text field whose integer value can be changed by dragging the mouse vertically over it.
 * A press stores the current text and the press point, and each drag event sets the text to that
 * stored value plus the vertical distance from the press point times the conversion factor.
 * Because every drag step starts again from the stored value, the result does not build up over
 * repeated events.
 */
package jc.lib.gui.controls.text;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.text.Document;

public class JcCTextField_Numeric_DragIncrease extends JcCTextField_Numeric {

	private static final long serialVersionUID = -4385813921278290511L;

	/**
	 * Text captured at press time; each drag step parses this snapshot, not the live text.
	 */
	String mMouseDragStartValue;
	Point mMouseDragStart;
	/**
	 * Pixels-to-units multiplier; the product is truncated toward zero, so 3 px at 0.5 gives 1 and
	 * -3 px gives -1.
	 */
	float mDragConversionFactor = 1;

	public JcCTextField_Numeric_DragIncrease() {
		thisCTOR();
	}

	public JcCTextField_Numeric_DragIncrease(final int pColumns) {
		super(pColumns);
		thisCTOR();
	}

	public JcCTextField_Numeric_DragIncrease(final String text) {
		super(text);
		thisCTOR();
	}

	public JcCTextField_Numeric_DragIncrease(final String text, final int columns) {
		super(text, columns);
		thisCTOR();
	}

	public JcCTextField_Numeric_DragIncrease(final Document doc, final String txt, final int columns) {
		super(doc, txt, columns);
		thisCTOR();
	}

	private void thisCTOR() {
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent e) {
				mMouseDragStartValue = getText();
				mMouseDragStart = e.getPoint();
			}

			@Override
			public void mouseReleased(final MouseEvent e) {
				// Only the point is cleared, so a later drag without a new press throws on the
				// null point and is swallowed by the catch.
				mMouseDragStart = null;
			}
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseDragged(final MouseEvent e) {
				try {
					// Non-integer text such as "1.5" makes parseInt throw, and the catch leaves
					// the text unchanged.
					final int value = Integer.parseInt(mMouseDragStartValue);
					// Screen y grows downward, so dragging down raises the value: start "10", 5 px
					// down, factor 1 gives "15".
					final int diffY = e.getPoint().y - mMouseDragStart.y;
					final int add = (int) (diffY * mDragConversionFactor);
					setText(value + add+"");
				} catch (Exception ex) {
				}
			}
		});
	}

	public float getDragConversionFactor() { return mDragConversionFactor; }

	/** Should always be a positive value, because a negative will flip drag direction. */
	public void setDragConversionFactor(final float pConversionFactor) { mDragConversionFactor = pConversionFactor; }

}

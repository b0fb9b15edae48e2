/*
 * Draws a rounded rectangle covering a component: first filled with its background color, then
 * outlined with its foreground color. The component's size is read on each paint, so the shape
 * follows resizing. Round values are the corner arc width and height.
 */
package jc.lib.gui.panel.painting;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class JcRoundedBordersPainter implements JcPainterIf {

	private final Component mComponent;
	private final int       mRoundX;
	private final int       mRoundY;

	public JcRoundedBordersPainter(final Component pComponent, final int pRoundX, final int pRoundY) {
		super();
		this.mComponent = pComponent;
		this.mRoundX    = pRoundX;
		this.mRoundY    = pRoundY;
	}

	@Override public void paint(final Graphics pG) {
		// The cast needs a Graphics2D, which Swing passes when painting.
		final Graphics2D g = (Graphics2D) pG;
		g.setColor( this.mComponent.getBackground() );
		// Width and height minus one keep the outline's right and bottom edges inside the
		// component, since drawRoundRect covers one pixel more than its size.
		g.fillRoundRect(0, 0, this.mComponent.getWidth()-1, this.mComponent.getHeight()-1, this.mRoundX, this.mRoundY);
		g.setColor( this.mComponent.getForeground() );
		g.setStroke(new BasicStroke(1));
		g.drawRoundRect(0, 0, this.mComponent.getWidth()-1, this.mComponent.getHeight()-1, this.mRoundX, this.mRoundY);
		// Resets to a default BasicStroke rather than the stroke the Graphics had before.
		g.setStroke(new BasicStroke());
	}

}

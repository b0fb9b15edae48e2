/*
 * A single callback that draws onto a given Graphics.
 */
package jc.lib.gui.panel.painting;

import java.awt.Graphics;

public interface JcPainterIf {
	public void paint(final Graphics pG);
}

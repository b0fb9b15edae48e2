/*
 * Splits each of Swing's three painting steps (component, border, children) into a pre, main and
 * post hook, nine hooks in all. Swing calls paintComponent, paintBorder and paintChildren in that
 * order, so the hooks run from 1 to 9. The main hooks call the JPanel version, and the others are
 * empty for subclasses to override.
 */
package jc.lib.gui.panel.painting;

import java.awt.Graphics;

import javax.swing.JPanel;

public class JcCPaintPanel extends JPanel {

	private static final long serialVersionUID = -2423882475867839195L;

	// Access the real usable area after taking the insets into consideration
	public int getDrawX() {return this.getInsets().left;}
	public int getDrawY() {return this.getInsets().top;}
	/**
	 * Width left inside the insets: a panel 100 wide with insets of 5 on each side gives 90.
	 */
	public int getDrawW() {return this.getWidth() - this.getInsets().left - this.getInsets().right;}
	public int getDrawH() {return this.getHeight() - this.getInsets().top - this.getInsets().bottom;}

	@Override public void paint(final Graphics pG) {
		super.paint(pG);
	}

	@Override protected void paintComponent   (final Graphics pG) {
		this.paint1_preComponent(pG);
		this.paint2_Component   (pG);
		this.paint3_postComponent(pG);
	}

	@Override protected void paintBorder      (final Graphics pG) {
		this.paint4_preBorder    (pG);
		this.paint5_Border       (pG);
		this.paint6_postBorder   (pG);
	}
	@Override protected void paintChildren    (final Graphics pG) {
		this.paint7_preChildren  (pG);
		this.paint8_Children     (pG);
		this.paint9_postChildren (pG);
	}

	@Override public void paintAll             (final Graphics pG) {
		super.paintAll(pG);
	}
	@Override public void paintComponents      (final Graphics pG) {
		super.paintComponents(pG);
	}
	protected void paint1_preComponent   (final Graphics pG) {}
	/**
	 * An override that skips this super call also skips JPanel's background fill for opaque
	 * panels.
	 */
	protected void paint2_Component      (final Graphics pG) {super.paintComponent   (pG);}
	protected void paint3_postComponent  (final Graphics pG) {}
	protected void paint4_preBorder      (final Graphics pG) {}
	protected void paint5_Border         (final Graphics pG) {super.paintBorder      (pG);}
	protected void paint6_postBorder     (final Graphics pG) {}
	protected void paint7_preChildren    (final Graphics pG) {}
	protected void paint8_Children       (final Graphics pG) {super.paintChildren    (pG);}
	protected void paint9_postChildren   (final Graphics pG) {}
}

/*
 * Gives a transparent, screen-sized panel that composes each frame in an off-screen ARGB image and
 * copies that image onto the component when painted. Two images are kept. mGraphicsImage receives
 * all drawing, and mBasicImage is copied back into it whenever the shared graphics wrapper fires
 * its clear-all event. The wrapper is given a callback that calls repaint(). A daemon thread wakes
 * every 300 ms and posts a colour change to the Swing event thread through that same wrapper.
 */
package jc.lib.gui.window.frame.overlay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import jc.lib.gui.panel.painting.JcCPaintPanel;
import jc.lib.gui.util.JcUGui;
import jc.lib.io.images.JcAutocloseableGraphics;
import jc.lib.io.images.JcUImage;
import jc.lib.lang.thread.JcUThread;

public class JcCOverlayPaintPanel extends JcCPaintPanel {
	private static final long				serialVersionUID	= 8487398928227889215L;
	private final BufferedImage				mBasicImage;
	private final BufferedImage				mGraphicsImage;
	private final JcAutocloseableGraphics	mGraphicsImageGraphics;

	public JcCOverlayPaintPanel() {
		setOpaque(false);
		final Dimension sd = JcUGui.getScreenDim();
		// Both images match the whole screen, not the panel, and paint copies only getWidth() by
		// getHeight() of the result.
		this.mBasicImage = new BufferedImage(sd.width, sd.height, BufferedImage.TYPE_INT_ARGB);
		this.mGraphicsImage = new BufferedImage(sd.width, sd.height, BufferedImage.TYPE_INT_ARGB);
		this.mGraphicsImageGraphics = new JcAutocloseableGraphics(this.mGraphicsImage, e -> repaint());
		this.mGraphicsImageGraphics.EVENT_CLEAR_ALL.addListener(e -> {
			JcUImage.transferImage(this.mBasicImage, this.mGraphicsImage);
		});
		JcUThread.startDaemonThread(getClass(), () -> {
			runPaintThread();
		});
	}

	private void runPaintThread() {
		while (true) {
			JcUThread.sleep(300);
			final JcAutocloseableGraphics g = getPaintGraphics();
			if (g == null) continue;
			SwingUtilities.invokeLater(() -> g.setColor(Color.YELLOW)); // the GUI thread paints and clears through the same graphics
		}
	}

	public JcAutocloseableGraphics getPaintGraphics() {
		return this.mGraphicsImageGraphics;
	}

	@Override
	public void paint(Graphics pG) {
		super.paint(pG);
		// Nothing is erased here, so each paint adds another timestamp at (100,100) over the
		// earlier ones until a clear-all restores mBasicImage.
		final Graphics g = this.mGraphicsImage.getGraphics();
		g.setColor(Color.CYAN);
		g.drawRect(1, 1, getWidth() - 2, getHeight() - 2);
		g.fillRect(1, 1, 65 + 1, 15 + 1);
		g.setColor(Color.DARK_GRAY);
		g.drawString("JC Overlay", 4, 14);
		g.setColor(Color.YELLOW);
		g.drawString("Y:" + System.currentTimeMillis(), 100, 100);
		// Only this short-lived Graphics is disposed; the long-lived wrapper returned by
		// getPaintGraphics keeps drawing into the same image.
		g.dispose();
		System.out.println("Y");
		// The copy follows the drawing so that this paint already shows the new border, label and
		// timestamp.
		JcUImage.transferImage(this.mGraphicsImage, pG, getWidth(), getHeight());

	}
}

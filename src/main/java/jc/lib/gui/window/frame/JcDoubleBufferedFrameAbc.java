/*
 * Undecorated full-screen frame that draws through an AWT buffer strategy and leaves the drawing
 * itself to a subclass's paintGraphics. The constructors resolve a graphics configuration and
 * remember its device. setVisible(true) makes the frame that device's full-screen window and only
 * then creates the buffer strategy, so renderNextFrame does nothing until the frame has been
 * shown. Callers produce frames by calling renderNextFrame repeatedly, and dispose leaves
 * full-screen mode before releasing the window.
 */
package jc.lib.gui.window.frame;

import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;

public abstract class JcDoubleBufferedFrameAbc extends JFrame {

	private static final long			serialVersionUID		= 5012346863144754501L;

	private final int					mBufferCount;

	private final GraphicsDevice		mDevice;

	private BufferStrategy				mBufferStrategy;

	public JcDoubleBufferedFrameAbc(final int pNumBuffers) {
		this(pNumBuffers, GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice());
	}

	public JcDoubleBufferedFrameAbc(final int pNumBuffers, final GraphicsDevice pDevice) {
		this(pNumBuffers, pDevice.getDefaultConfiguration());
	}

	public JcDoubleBufferedFrameAbc(final int pNumBuffers, final GraphicsConfiguration pGraphicsConfiguration) {
		super(pGraphicsConfiguration);
		mBufferCount = pNumBuffers;
		mDevice = pGraphicsConfiguration.getDevice();
		this.setUndecorated(true);
		this.setIgnoreRepaint(true);
	}

	@Override
	public void setVisible(final boolean pVisible) {
		super.setVisible(pVisible);

		// Passing null when hiding hands the screen back from exclusive full-screen mode.
		mDevice.setFullScreenWindow(pVisible ? this : null);

		if (pVisible) {
			// createBufferStrategy needs a displayable window, so it runs after
			// super.setVisible(true) has made the frame displayable.
			this.createBufferStrategy(mBufferCount);
			mBufferStrategy = this.getBufferStrategy();
		}
	}

	@Override
	public void dispose() {
		// todo some cleanup hooks
		mDevice.setFullScreenWindow(null);
		super.dispose();
	}

	public void renderNextFrame() {
		if (mBufferStrategy == null)
			return;

		final Graphics g = mBufferStrategy.getDrawGraphics();
		// If the buffer's contents were lost, this frame is skipped without painting or showing.
		if (!mBufferStrategy.contentsLost()) {
			paintGraphics(g);
			mBufferStrategy.show();
			g.dispose();
		}
	}

	protected abstract void paintGraphics(final Graphics pG);

}

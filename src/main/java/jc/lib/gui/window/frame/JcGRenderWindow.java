/*
 * Frame that renders one frame per call through a caller-supplied RenderLambda. In HOMEMADE mode
 * it draws into its own off-screen image and copies that image to the window. In
 * JAVA_BUFFERSTRATEGY mode it uses a two-buffer AWT BufferStrategy instead. The strategy is
 * created on the first setVisible call, so JAVA_BUFFERSTRATEGY rendering requires the window to
 * have been shown first. The one-argument renderNextFrame uses mMode, which is fixed to HOMEMADE.
 * The full-screen and cursor toggles act on the default screen device and this window.
 */
package jc.lib.gui.window.frame;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import jc.lib.gui.input.mouse.JcUMouse;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;

public class JcGRenderWindow extends JFrame {
    public enum Mode {
        HOMEMADE, //
        JAVA_BUFFERSTRATEGY, //
    };

    @FunctionalInterface
    public interface RenderLambda {
        void render(Graphics2D pGraphics);
    }

    private static final long serialVersionUID = -2835182662039288297L;
    private BufferStrategy mBufferStrategy = null;
    @SuppressWarnings("unused")
    private boolean mFirstVisible = true;
    private BufferedImage mOffImage;
    private final Mode mMode = Mode.HOMEMADE;

    public JcGRenderWindow() {
        super();
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    @Override
    public void setVisible(final boolean pB) {
        super.setVisible(pB);
        // The strategy is created once, on the first call whether it shows or hides, and is kept
        // for all later frames.
        if (this.mFirstVisible) {
            this.createBufferStrategy(2);
            this.mBufferStrategy = this.getBufferStrategy();
            this.mFirstVisible = false;
        }
    }

    public void setFullScreen(final boolean pFullScreen) {
        final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        final GraphicsDevice gd = ge.getDefaultScreenDevice();
        gd.setFullScreenWindow(!pFullScreen ? null : this);
    }

    public void setMouseCursorVisible(final boolean pVisible) {
        if (pVisible) {
            this.setCursor(Cursor.getDefaultCursor());
        } else {
            JcUMouse.setInvisibleCursor(this);
        }
    }

    public void renderNextFrame(final Mode pMode, final RenderLambda pRenderLambda) {
        final int w = this.getWidth();
        final int h = this.getHeight();

        switch (pMode) {
        case HOMEMADE:
            // The off-screen image is reused and only cleared while the window size is unchanged.
            // Otherwise a new opaque image compatible with the default screen is created at the
            // current width and height.
            if (this.mOffImage != null && w == this.mOffImage.getWidth() && h == this.mOffImage.getHeight()) {
                final Graphics og = this.mOffImage.getGraphics();
                og.clearRect(0, 0, w, h);
                og.dispose();
            } else {
                final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
                final GraphicsDevice gs = ge.getDefaultScreenDevice();
                final GraphicsConfiguration gc = gs.getDefaultConfiguration();
                this.mOffImage = gc.createCompatibleImage(this.getWidth(), this.getHeight(), Transparency.OPAQUE);
            }
            // The lambda draws into the off-screen image, and the finished image is then copied to
            // the window with a single drawImage, so the window receives only complete frames.
            final Graphics g = this.getGraphics();
            final Graphics2D og = (Graphics2D) this.mOffImage.getGraphics();
            pRenderLambda.render(og);
            og.dispose();
            g.drawImage(this.mOffImage, 0, 0, null);
            g.dispose();
            break;
        case JAVA_BUFFERSTRATEGY:
            // Redraws the whole frame until show() has run with the contents neither restored nor
            // lost.
            do {
                final Graphics graphics = this.mBufferStrategy.getDrawGraphics();
                graphics.clearRect(0, 0, w, h);
                pRenderLambda.render((Graphics2D) graphics);
                graphics.dispose();
                // If the contents were restored while drawing, nothing is shown and the loop draws
                // again.
                if (!this.mBufferStrategy.contentsRestored()) {
                    this.mBufferStrategy.show();
                    if (!this.mBufferStrategy.contentsLost()) {
                        break; // success, stahp
                    }
                } else {
                // couldn't swap val. try again immediately but keep rendering resources
                }
            } while (true);
            break;
        default:
            // Both current Mode constants have cases, so only a constant added later without a
            // case reaches this.
            throw new JcXNotImplementedCaseException(pMode);
        }
    }

    public void renderNextFrame(final RenderLambda pRenderLambda) {
        this.renderNextFrame(this.mMode, pRenderLambda);
    }
}

/*
 * Builds an undecorated, always-on-top, half-opaque utility window whose content pane is an
 * overlay paint panel. Callers draw into it through getPaintGraphics, which passes on the panel's
 * shared graphics wrapper. Escape or the close action disposes the window. Disposal is bracketed
 * by two events so listeners can act both before and after the window is released.
 */
package jc.lib.gui.window.frame.overlay;

import java.awt.Window;

import javax.swing.WindowConstants;

import jc.lib.gui.colors.JcUColor;
import jc.lib.gui.util.JcUWindow;
import jc.lib.gui.window.frame.JcGFrame;
import jc.lib.io.images.JcAutocloseableGraphics;
import jc.lib.lang.thread.event.JcEvent;

public class JcGOverlayFrame extends JcGFrame {
	private static final long	serialVersionUID		= 5619709856131152694L;
	public final JcEvent<JcGOverlayFrame> EVENT_Frame_Disposing = new JcEvent<>();
	public final JcEvent<JcGOverlayFrame> EVENT_Frame_Disposed = new JcEvent<>();
	private final JcCOverlayPaintPanel	 gPanPaint;

	public JcGOverlayFrame() {
		super("JC Overlay Frame");
		this.gPanPaint = new JcCOverlayPaintPanel();
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JcUWindow.activate_CloseOnEscape(this);

		setVisibleInTaskbar(false);
		setUndecorated(true); //No rim, no top border with minimize/maximize/close
		setAlwaysOnTop(true);
		// With a null layout, added children such as the close button of subclasses keep only the
		// bounds set on them.
		setLayout(null);
		setLocationRelativeTo(null);
		setBackground(JcUColor.TRANSPARENT);
		setType(Window.Type.UTILITY);
		setOpacity(.5f);
		// The panel background is also transparent, so the frame's transparent background and 0.5
		// opacity are not covered by an opaque fill.
		this.gPanPaint.setBackground(JcUColor.TRANSPARENT);
		setContentPane(this.gPanPaint);
	}

	public JcAutocloseableGraphics getPaintGraphics() {
		return this.gPanPaint.getPaintGraphics();
	}

	@Override
	public void dispose() {
		// Disposing fires while the window is still live, and Disposed fires only after
		// super.dispose has returned.
		this.EVENT_Frame_Disposing.trigger(this);
		super.dispose();
		this.EVENT_Frame_Disposed.trigger(this);
	}
}

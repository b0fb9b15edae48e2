/*
 * Wraps an AWT TrayIcon, setting its tooltip and turning mouse clicks into JcEMouseAction values
 * fired on EVENT_MOUSE. It can also show a popup menu on right-button release, storing where that
 * release happened. setIconImage scales a picture to the tray's icon size. The icon is not added
 * to the system tray here; callers get it through getIcon.
 */
package jc.lib.gui.tray;

import java.awt.Dimension;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JPopupMenu;

import jc.lib.gui.input.mouse.JcEMouseAction;
import jc.lib.io.images.JcSerializableImage;
import jc.lib.io.images.JcUImage;
import jc.lib.lang.thread.event.JcEvent;

public final class JcTrayIcon {
	public final JcEvent<JcEMouseAction> EVENT_MOUSE = new JcEvent<>();
	private final TrayIcon mIcon;

	public JcTrayIcon(final InputStream pInputStream, final String pTitle) throws IOException {
		// The stream is turned into a TrayIcon by JcUTrayIcon; read failures surface as
		// IOException.
		this(JcUTrayIcon.createTrayIcon(pInputStream), pTitle);
	}
	public JcTrayIcon(final TrayIcon pTrayIcon, final String pTitle) {
		mIcon = pTrayIcon;
		mIcon.setToolTip(pTitle);
		mIcon.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent pE) {
				JcTrayIcon.this.clicked(pE);
			}
		});
	}

	public TrayIcon getIcon() {
		return mIcon;
	}
	protected void clicked(final MouseEvent pE) {
		// Buttons other than the first three keep $UNKNOWN$, and the event still fires.
		JcEMouseAction action = JcEMouseAction.$UNKNOWN$;
		if (pE.getButton() == MouseEvent.BUTTON1)
			action = JcEMouseAction.LCLICK;
		else if (pE.getButton() == MouseEvent.BUTTON2)
			action = JcEMouseAction.MCLICK;
		else if (pE.getButton() == MouseEvent.BUTTON3)
			action = JcEMouseAction.RCLICK;
		EVENT_MOUSE.trigger(action);
	}
	/**
	 * Both stay 0 until the first right-button release after setPopUpMenu.
	 */
	int mPopupMenuX;
	int mPopupMenuY;

	public void setPopUpMenu(final JPopupMenu pMenu) {
		// Each call adds another listener; earlier menus stay attached and would also open.
		mIcon.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(final MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON3) {
					mPopupMenuX = e.getX();
					mPopupMenuY = e.getY();
					pMenu.setLocation(mPopupMenuX, mPopupMenuY);
					pMenu.setInvoker(pMenu);
					pMenu.setVisible(true);
				}
			}

		});
	}
	public int getPopupMenuX() {
		return mPopupMenuX;
	}
	public int getPopupMenuY() {
		return mPopupMenuY;
	}
	public void setIconImage(final BufferedImage pImage ) {
		// Size depends on the platform's system tray.
		final Dimension dim = SystemTray.getSystemTray().getTrayIconSize();
		final JcSerializableImage img = JcUImage.createImage(pImage, dim.width, dim.height);
		mIcon.setImage(img);
	}
}

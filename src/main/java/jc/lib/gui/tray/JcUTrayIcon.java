package jc.lib.gui.tray;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JcUTrayIcon {

	/** Reads the image and makes a tray icon of the tray's icon size from it. */
	public static TrayIcon createTrayIcon(final InputStream pInputStream) throws IOException {
		final Image img = ImageIO.read(pInputStream);
		if (img == null) throw new IOException("No readable image in the stream!");
		final Dimension dim = SystemTray.getSystemTray().getTrayIconSize();
		return new TrayIcon(img.getScaledInstance(dim.width, dim.height, Image.SCALE_SMOOTH));
	}

}

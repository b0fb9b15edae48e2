/*
 * Decorated frame with helpers that keep it off the taskbar and prefix its title with the
 * application's default dialog title.
 */
package jc.lib.gui.window.frame;

import java.awt.Window;

import javax.swing.JFrame;

import jc.lib.lang.app.JcUApp;

/** Decorated Frame that can optionally be removed from taskbar */
public class JcGFrame extends JFrame {
    private static final long serialVersionUID = -1052586016818300420L;

    public JcGFrame() {
        super();
    }

    public JcGFrame(final String pTitle) {
        super(pTitle);
    }

    public void setVisibleInTaskbar(final boolean pVisible) {
        // The UTILITY window type is what takes the frame off the taskbar, and NORMAL puts it
        // back.
        this.setType(pVisible ? Window.Type.NORMAL : Window.Type.UTILITY);
    }

    public void setTitleExt(final String pTitle) {
        // For example, pTitle "Log" gives the default dialog title followed by ": Log", and the
        // no-argument overload leaves a trailing ": ".
        this.setTitle(JcUApp.getDefaultDialogTitle() + ": " + pTitle);
    }

    public void setTitleExt() {
        this.setTitleExt("");
    }
}

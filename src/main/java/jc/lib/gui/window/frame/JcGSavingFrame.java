/*
 * Frame that restores its bounds and window state from JcSettings when constructed and writes them
 * back when disposed. Every constructor ends in thisCTOR, which creates the settings for the
 * listener's class, loads the frame's own values, and then lets the listener load from the same
 * settings and tag. The stored keys are the component tag followed by -X, -Y, -W, -H and -ES.
 * dispose saves the listener's values first and then the frame's. The loaded extended state is
 * held back and applied on the first setVisible(true).
 */
package jc.lib.gui.window.frame;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import jc.lib.gui.util.JcUWindow;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.thread.JcUThread;
import jc.lib.session.IJcSaveNLoadable;
import jc.lib.session.JcSettings;

public class JcGSavingFrame extends JcGFrame implements IJcSaveNLoadable {
    private static final long serialVersionUID = -4403104333465347692L;

    /**
     * Marker for no stored extended state; loadInt returns it as the default when the -ES key is
     * absent.
     */
    private static final int BAD_EXT_STATE = -1;

    protected JcSettings mSettings = null;
    private IJcSaveNLoadable mListener = null;
    private boolean mFirstShow = true;
    private int mExtendedState = BAD_EXT_STATE;

    public JcGSavingFrame() {
        this.setName(this.getClass().getName());
        this.thisCTOR(this);
    }

    public JcGSavingFrame(final String pName) {
        this.setName(pName);
        this.thisCTOR(this);
    }

    /**
     * Unlike the other constructors, this one leaves the component name unset before the tag is
     * computed.
     */
    public JcGSavingFrame(final IJcSaveNLoadable pParent) {
        this.thisCTOR(pParent);
    }

    /**
     * setListener must run before load because it creates mSettings; load returns early while the
     * settings are null.
     */
    private void thisCTOR(final IJcSaveNLoadable pParent) {
        if (JcUApp.isAppRegistered())
            this.setTitle(JcUApp.getDefaultDialogTitle());
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setListener(pParent);
        this.load(this.mSettings, JcSettings.getComponentTag(this), null);
        this.mListener.load(this.mSettings, JcSettings.getComponentTag(this), null);
    }

    public void setListener(final IJcSaveNLoadable pListener) {
        // Settings are built for the listener's class, so replacing the listener also replaces the
        // settings object.
        this.mSettings = new JcSettings(pListener.getClass());
        this.mListener = pListener;
    }

    public JcSettings getSettings() {
        return this.mSettings;
    }

    public void activate_CloseOnEscape() {
        JcUWindow.activate_CloseOnEscape(this);
    }

    public void activate_CloseOnEscape(final int pDefaultCloseOperation) {
        JcUWindow.activate_CloseOnEscape(this, pDefaultCloseOperation);
    }

    @Override
    public void setVisible(final boolean pVisible) {
        super.setVisible(pVisible);
        // Only the first showing restores state. A stored extended state is applied; otherwise the
        // frame is set NORMAL and, if it is smaller than 300x200, resized to 400x400.
        if (pVisible && this.mFirstShow) {
            this.mFirstShow = false;
            if (this.mExtendedState != BAD_EXT_STATE) {
                this.setExtendedState(this.mExtendedState);
            } else {
                this.setExtendedState(NORMAL);
                // The short pause lets the NORMAL state take effect before the width and height
                // are read.
                JcUThread.sleep(30);
                if (this.getWidth() < 300 || this.getHeight() < 200)
                    this.setSize(400, 400);
            }

        }
    }

    @Override
    public void dispose() {
        // The listener saves first and then the frame. When the frame is its own listener, as with
        // the name-based constructors, save runs twice.
        if (this.mListener != null)
            this.mListener.save(this.mSettings, JcSettings.getComponentTag(this));
        this.save(this.mSettings, JcSettings.getComponentTag(this));
        super.dispose();
    }

    @SuppressWarnings("serial")
    protected void setDisposeOnEscape() {
        // Takes the first child as a JComponent, which for a JFrame is its root pane, and binds
        // Escape there for the whole focused window.
        final JComponent c = (JComponent) this.getComponents()[0];
        c.registerKeyboardAction(e -> this.dispose(), KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    @Override
    public void save(final JcSettings pSettings, final String pComponentName) {
        if (pSettings == null) {
            return;
        }
        try {
            final String s = pComponentName;
            // The state is captured before the switch to NORMAL and reapplied at the end, so the
            // stored bounds belong to the unmaximized frame.
            final int es = this.getExtendedState();
            pSettings.saveInt(s + "-ES", es);
            // bounds are stored for the normal (non-maximized) state
            this.setExtendedState(NORMAL);
            // The short pause lets the NORMAL size take effect before the bounds are read.
            JcUThread.sleep(10);
            pSettings.saveInt(s + "-X", this.getX());
            pSettings.saveInt(s + "-Y", this.getY());
            pSettings.saveInt(s + "-W", this.getWidth());
            pSettings.saveInt(s + "-H", this.getHeight());
            this.setExtendedState(es);
        } catch (final Exception e) {
        }
    }

    @Override
    public void load(final JcSettings pSettings, final String pComponentName, final Object pDefault) {
        if (pSettings == null) {
            return;
        }
        final String s = pComponentName;
        // Missing keys fall back to 0,0 and 400x400, so with no stored data the frame sits at the
        // screen origin with a size of 400x400.
        final int x = pSettings.loadInt(s + "-X", 0);
        final int y = pSettings.loadInt(s + "-Y", 0);
        final int w = pSettings.loadInt(s + "-W", 400);
        final int h = pSettings.loadInt(s + "-H", 400);
        // The extended state is only remembered here; the first setVisible(true) applies it.
        this.mExtendedState = pSettings.loadInt(s + "-ES", BAD_EXT_STATE);
        this.setBounds(x, y, w, h);
    }

}

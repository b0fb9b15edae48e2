/*
 * Frame that loads its state from JcSettings for the given class when constructed and saves it
 * back in dispose before release. It behaves the same as SaveFrame and shares its
 * serialVersionUID.
 */
package jc.lib.gui.window.frame;

import javax.swing.JFrame;

import jc.lib.session.JcSettings;

public class SaveFrame2 extends JFrame {
    private static final long serialVersionUID = -7514987148197779826L;
    final JcSettings _settings;

    public SaveFrame2(final Class<?> pChild) {
        super();
        this._settings = new JcSettings(pChild);
        this._settings.loadFrame(this);
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    @Override
    public void dispose() {
        this._settings.saveFrame(this);
        super.dispose();
    }
}

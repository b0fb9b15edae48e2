/*
 * Frame whose state is loaded from JcSettings for the given class during construction and saved
 * back in dispose before the window is released; the class passed in selects the settings store.
 */
package jc.lib.gui.window.frame;

import javax.swing.JFrame;

import jc.lib.session.JcSettings;

public class SaveFrame extends JFrame {

        private static final long serialVersionUID	= -7514987148197779826L;
        final JcSettings _settings;

        public SaveFrame(final Class<?> pChild) {
                super();
                this._settings = new JcSettings(pChild);
                _settings.loadFrame(this);
                this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        }

        @Override
        public void dispose() {
                // Saving runs before super.dispose, while the frame still holds its final state.
                _settings.saveFrame(this);
                super.dispose();
        }

}

/*
 * Builds a labeled panel on the first getUiPanel call, forwards clicks on it to the listener, and
 * marks selection through the background color.
 */
package jc.lib.gui.controls.list;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jc.lib.container.collection.JcObservableListListenerIf;

/** Row item for {@link JcListPanel_Test}: a panel with its name. */
public class JcListPanel_TestItem implements JcListDisplayableIf<JcListPanel_TestItem> {

	private final String	mName;
	private JPanel			gPanel;

	public JcListPanel_TestItem(final String pName) {
		mName = pName;
	}

	@Override public boolean isUiPanelCreated() {
		return gPanel != null;
	}

	@Override public JComponent getUiPanel(final JcObservableListListenerIf<JcListPanel_TestItem> pListener) {
		// Later calls return the cached panel and ignore their listener; only the listener from
		// the first call gets wired.
		if (gPanel != null) return gPanel;
		gPanel = new JPanel();
		gPanel.add(new JLabel(mName));
		gPanel.addMouseListener(new MouseAdapter() {
			@Override public void mouseClicked(final MouseEvent pE) {
				if (pListener != null) pListener.componentSelected(JcListPanel_TestItem.this, gPanel, pE);
			}
		});
		return gPanel;
	}

	@Override public void setSelected(final boolean pSelected) {
		// A null background lets Swing fall back to the parent's color; calls made before the
		// panel exists are ignored and not remembered.
		if (gPanel != null) gPanel.setBackground(pSelected ? Color.ORANGE : null);
	}

	@Override public String toString() {
		return mName;
	}

}

package jc.lib.gui.menu;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/** A JMenu that adds entries from a caption and an action in one call. */
public class JcMenuSimple extends JMenu {
	private static final long serialVersionUID = -1624983391502347797L;

	public JcMenuSimple(final String pTitle) {
		super(pTitle);
	}

	public void addMenuEntry(final String pCaption, final ActionListener pAction) {
		final JMenuItem item = new JMenuItem(pCaption);
		item.addActionListener(pAction);
		add(item);
	}

}

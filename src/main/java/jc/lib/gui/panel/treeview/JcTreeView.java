/*
 * An empty JPanel subclass that adds nothing beyond its serialVersionUID.
 */
package jc.lib.gui.panel.treeview;

import javax.swing.JPanel;

public class JcTreeView extends JPanel {
	private static final long serialVersionUID = 6927643453976101766L;

}

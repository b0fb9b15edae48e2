/*
 * Provides a JFrame that disposes on close, sits at 200,200 sized 400×400, takes its title, and
 * shows itself on construction.
 */
package jc.lib.gui.util;

import javax.swing.JFrame;

public class JcUFrame {

	public static class JcGDefaultFrame extends JFrame{
		private static final long serialVersionUID = 142979736503352417L;
		public JcGDefaultFrame(String pTitle){
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setBounds(200, 200, 400, 400);
			setTitle(pTitle);
			setVisible(true);
		}
	}

}

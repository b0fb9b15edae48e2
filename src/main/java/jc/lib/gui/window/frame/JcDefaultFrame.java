/*
 * Plain frame that disposes on close, starts at (200,200) with a size of 400x400, uses the given
 * title and shows itself at once from the constructor.
 */
package jc.lib.gui.window.frame;

import javax.swing.JFrame;

public class JcDefaultFrame extends JFrame {

    private static final long serialVersionUID = 142979736503352417L;

    public JcDefaultFrame(String pTitle) {
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setBounds(200, 200, 400, 400);
        setTitle(pTitle);
        setVisible(true);
    }
}

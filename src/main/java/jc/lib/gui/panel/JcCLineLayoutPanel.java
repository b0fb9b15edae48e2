/*
 * Stacks rows vertically, each row being an inner panel with a horizontal BoxLayout. The add and
 * remove overrides send children to the current row, and addLine adds a component and then starts
 * a new row, so later adds land below it.
 */
package jc.lib.gui.panel;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class JcCLineLayoutPanel extends JPanel {
	private static final long serialVersionUID = 1229591012088866267L;
	
	/**
	 * Set by newLine from the constructor on, so the add overrides always have a row to forward
	 * to.
	 */
	private JPanel mCurrentLine;
	
	public JcCLineLayoutPanel() {
		super.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		newLine();
	}
	
	private void newLine() {
		mCurrentLine = new JPanel();
		mCurrentLine.setLayout(new BoxLayout(mCurrentLine, BoxLayout.X_AXIS));
		// super.add is needed because this class's add forwards to mCurrentLine, which would place
		// the row inside itself.
		super.add(mCurrentLine);
	}
	
	public Component addLine(Component pComp) {
		final Component ret = add(pComp);
		// The new row is created right away, so after addLine an empty row sits at the bottom
		// until something is added.
		newLine();
		return ret;
	}
	
	@Override public Component  add(Component pComp) { return mCurrentLine.add(pComp); }
	@Override public Component  add(Component pComp, int pIndex) { return mCurrentLine.add(pComp, pIndex); }
	@Override public void		add(Component pComp, Object pConstraints) { mCurrentLine.add(pComp, pConstraints);; }
	@Override public void		add(Component pComp, Object pConstraints, int pIndex) { mCurrentLine.add(pComp, pConstraints, pIndex); }
	@Override public Component	add(String pName, Component pComp) { return mCurrentLine.add(pName, pComp); }
	/**
	 * The remove overrides only search the current row, so components in earlier rows are not
	 * reached through them.
	 */
	@Override public void		remove(Component pComp) { mCurrentLine.remove(pComp); }
	@Override public void		remove(int pIndex) { mCurrentLine.remove(pIndex); }
}

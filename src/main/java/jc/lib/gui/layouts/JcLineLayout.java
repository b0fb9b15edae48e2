/*
 * Arranges components in rows. Each row is a JPanel with a JcXLayout, and the rows are children of
 * the target, stacked by the inherited JcYLayout. Adding GL.NEWLINE starts a new row; any other
 * component is moved into the current row. The constructor puts the first row into the given
 * target.
 */
package jc.lib.gui.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Label;

import javax.swing.JFrame;
import javax.swing.JPanel;

import jc.lib.container.queue.JcLinkedList;
import jc.lib.gui.enums.JcEDefaultCloseOperation;
import jc.lib.gui.util.JcUGui;

public class JcLineLayout extends JcYLayout {

	/**
	 * Lines are laid out by a JcXLayout each.
	 */
	private final JcLinkedList<JPanel>		mLines	= new JcLinkedList<>();
	private final Container		mTarget;
	private      JPanel         mCurrentLine;

	public JcLineLayout(final Container pTarget) {
		this.mTarget = pTarget;
		this.createNextLine(null);		
	}

	@Override
	public void addLayoutComponent(final Component pComp, final Object pConstraints) {
		super.addLayoutComponent(pComp, pConstraints);

		if (pComp == GL.NEWLINE) {
			this.createNextLine(pConstraints);
		} else {
			// Adding the component to the row panel takes it out of the target, because a
			// component has only one parent.
			if (!this.mLines.containsItem(pComp)) this.mCurrentLine.add(pComp); // line panels themselves stay in the target
		}
	}

	private void createNextLine(final Object pConstraints) {
		this.mCurrentLine = new JPanel();
		this.mCurrentLine.setLayout(new JcXLayout());
		// The panel is registered before target.add. The reentrant addLayoutComponent call for the
		// panel then finds it in mLines and does not try to add the panel into itself.
		this.mLines.addItem(this.mCurrentLine);
		this.mTarget.add(this.mCurrentLine, pConstraints);
	}



	public static void main(final String[] args) {

		final JFrame j = new JFrame();
		JcUGui.activate_CloseOnEscape(j, JcEDefaultCloseOperation.DISPOSE);
		j.setTitle("JcLineLayout Test");
		j.setLayout(new JcLineLayout(j.getContentPane()));

		j.add(new Label("a1"));

		j.add(GL.NEWLINE);

		j.add(new Label("b1"));
		j.add(new Label("b2"));

		// Two NEWLINE markers in a row leave an empty row between the b and d rows, giving four
		// rows in all.
		j.add(GL.NEWLINE);
		j.add(GL.NEWLINE);

		j.add(new Label("d1"));
		j.add(new Label("d2"));
		j.add(new Label("d3"));
		j.add(new Label("d4"));


		j.pack();
		j.setBounds(200, 200, 400, 400);
		j.setVisible(true);
	}

}

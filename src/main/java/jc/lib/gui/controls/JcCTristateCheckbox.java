/*
 * Checkbox holding a three-valued JcETriState instead of a plain boolean, with the Swing selected
 * flag kept true for every state other than FALSE. A click advances the state with next() when the
 * third state is user-selectable, otherwise with flip(). The DEFAULT state is drawn as a filled
 * square over the normal box. main opens a frame with five sample boxes.
 */
package jc.lib.gui.controls;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.UIManager;

import jc.lib.gui.util.JcUGui;
import jc.lib.gui.window.frame.JcGFrame;
import jc.lib.lang.JcETriState;

class JcCTristateCheckbox extends JCheckBox implements ActionListener {
	private static final long					serialVersionUID	= 479215840558944737L;
	static final boolean						MIDasSELECTED		= true;
	/**
	 * Source of truth for selection; isSelected and the Swing flag are derived from it.
	 */
	private JcETriState							mSelectionState		= JcETriState.FALSE;
	private boolean								mUserCanSelectThirdState			= false;

	public JcCTristateCheckbox(final String text, final JcETriState pSelectionState) {
		super(text, pSelectionState != JcETriState.FALSE);
		setSelectionState(pSelectionState);
		// Registers the box itself, so every click passes through actionPerformed.
		super.addActionListener(this);
	}

	public JcCTristateCheckbox(final String text) {
		this(text, JcETriState.FALSE);
	}

	public JcCTristateCheckbox() {
		this("");
	}

	public void setUserCanSelectThirdState(boolean pEnabled) {
		this.mUserCanSelectThirdState = pEnabled;
	}

	public boolean canUserSelectThirdState(){
		return mUserCanSelectThirdState;
	}

	public JcETriState getSelectionState() {
		return this.mSelectionState;
	}

	public void setSelectionState(JcETriState pSelectionState) {
		System.out.println("JcCTristateCheckbox.setSelectionState("+pSelectionState+")");
		this.mSelectionState=pSelectionState;
		// Calls super.setSelected so the override below, which calls back into this method, is not
		// re-entered.
		super.setSelected(this.mSelectionState != JcETriState.FALSE);
	}
	
	@Override public void setSelected(boolean pSelected) {
		System.out.println("JcCTristateCheckbox.setSelected("+pSelected+")");
		// Routes boolean selection through the tristate so mSelectionState stays the source of
		// truth.
		setSelectionState(JcETriState.of(pSelected));
	}

	/**
	 * Answers from mSelectionState, so DEFAULT counts as selected.
	 */
	@Override public boolean isSelected() {
		if( mSelectionState != JcETriState.FALSE)
			return true;
		else
			return false;
	}

	@Override protected void paintComponent( Graphics g ) {
		super.paintComponent( g );
		// Only DEFAULT gets the overlay; the other states keep the normal painting.
		if (getSelectionState() != JcETriState.DEFAULT) return;
		g.setColor(isEnabled()?new Color(0x33, 0x33, 0x33): new Color(0x7a, 0x8a, 0x99));
		// Fixed 9x9 square at (6,8), dark grey when enabled and a lighter blue-grey when disabled;
		// the position is not taken from the icon or the look and feel.
		g.fillRect(6, 8, 9, 9);
		Icon i = getIcon();
		System.out.println("ICON: "+i);
	}

	@Override public void actionPerformed( ActionEvent e ){
		// Users who may pick the third state step with next(); otherwise flip() is used.
		final JcETriState newState = canUserSelectThirdState() ? this.getSelectionState().next() : this.getSelectionState().flip();
		this.setSelectionState(newState);
		System.out.println("JcCTristateCheckbox.actionPerformed() => " + this.getSelectionState());
	}

	public static void main(String[] args) {
		
		System.out.println("SL+F: " + UIManager.getLookAndFeel());
		// Prints the look and feel before and after switching to the system one, so the boxes are
		// shown under it.
		JcUGui.setSystemLookAndFeel();
		System.out.println("SL+F: " + UIManager.getLookAndFeel());
		final JcGFrame f = new JcGFrame();
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		f.setLayout(new BorderLayout());
		final JcCTristateCheckbox cb = new JcCTristateCheckbox("Client disabled");
		cb.setSelected(false);
		f.add(cb, BorderLayout.NORTH);
		final JcCTristateCheckbox cb1 = new JcCTristateCheckbox("Client enabled");
		cb1.setUserCanSelectThirdState(true);
		cb1.setSelected(false);
		f.add(cb1, BorderLayout.WEST);
		final JcCTristateCheckbox cb2 = new JcCTristateCheckbox("Client enabled");
		cb2.setUserCanSelectThirdState(true);
		cb2.setSelectionState(JcETriState.FALSE);
		f.add(cb2, BorderLayout.CENTER);
		final JcCTristateCheckbox cb3 = new JcCTristateCheckbox("Client enabled");
		cb3.setUserCanSelectThirdState(true);
		cb3.setSelectionState(JcETriState.DEFAULT);
		f.add(cb3, BorderLayout.EAST);
		final JcCTristateCheckbox cb4 = new JcCTristateCheckbox("Client enabled");
		cb4.setUserCanSelectThirdState(true);
		cb4.setSelectionState(JcETriState.TRUE);
		f.add(cb4, BorderLayout.SOUTH);
		f.pack();
		f.setVisible(true);
	}
}

/*
 * Shows a title label beside a text field in a border layout. updateText stores the newest text
 * and triggers a delayed actor built with 100. When the actor fires, whatever mTextToDisplay holds
 * at that moment is written to the field on the Swing event thread, rather than the text of each
 * separate call.
 */
package jc.lib.gui.controls;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jc.lib.gui.layouts.JcELayout;
import jc.lib.gui.layouts.lm2.JcLayoutHelper;
import jc.lib.lang.thread.JcDelayedActor2;

public class JcGStatusPanel extends JPanel {
	private static final long			serialVersionUID	= -2327899924618249931L;
	/**
	 * Calls the private updateText() when the actor fires.
	 */
	private final JcDelayedActor2		mDelayedActor		= new JcDelayedActor2(100, () -> updateText());
	private JLabel						gLab;
	private JTextField					gTxt;
	/**
	 * Latest text passed to updateText(String); it is read later when the actor's callback runs.
	 */
	private String						mTextToDisplay;

	public JcGStatusPanel(String pTitle, String pText) {
		JcLayoutHelper.setLayout(this, JcELayout.JAVA_BORDER);
		add(gLab=new JLabel(pTitle), BorderLayout.WEST);
		add(gTxt=new JTextField(pText), BorderLayout.CENTER);
	}

	public JcGStatusPanel(String pTitle) {
		this(pTitle, null);
	}

	public JcGStatusPanel() {
		this(null, null);
	}
	
	public String getLabel(){
		return gLab.getText();
	}
	
	public void setLabel(String pLabel){
		gLab.setText(pLabel);
	}

	public String getText(){
		return gTxt.getText();
	}

	@Deprecated
	public void setText(String pText){
		gTxt.setText(pText);
	}
	
	public void updateText(String pText){
		mTextToDisplay = pText;
		System.out.println(System.currentTimeMillis()+"\t"+"Trigger!");
		mDelayedActor.trigger();
	}
	
	private void updateText(){
		System.out.println(System.currentTimeMillis()+"\t"+"Hit!");
		// invokeLater puts the Swing call on the event dispatch thread, since the actor's callback
		// thread is not assumed to be that thread.
		SwingUtilities.invokeLater(()->gTxt.setText(mTextToDisplay));
	}
}

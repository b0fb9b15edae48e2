/*
 * Shows a message in a scrollable text area inside a maximised frame with an OK button that
 * disposes it. The frame is not modal, so showMessage returns as soon as the window is built and
 * shown.
 */
package jc.lib.gui.window.dialog;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.util.JcUWindow;
import jc.lib.lang.app.JcUApp;

public class JcGMessageDialog extends JFrame {
	private static final long serialVersionUID = -6618076976881725991L;

	/**
	 * Returns at once; the frame lives on until OK, Escape or the close box disposes it.
	 */
	public static void showMessage (final String pTitle, final String pMessage) {
		new JcGMessageDialog (pTitle, pMessage);
	}

	public static void showMessage (final String pMessage) {
		new JcGMessageDialog (pMessage);
	}

	private final JTextArea gTxt = new JTextArea ();

	public JcGMessageDialog(final String pTitle, final String pMessage) {
		super ();
		this.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
		this.setLayout (new BorderLayout ());
		// With a null title the frame keeps its default empty title.
		if (pTitle != null)
			this.setTitle (pTitle);
		JcUWindow.activate_CloseOnEscape (this);
		gTxt.setText (pMessage);
		final JScrollPane sp = new JScrollPane (gTxt);
		sp.setBorder (new TitledBorder ("Message"));
		this.add (sp, BorderLayout.CENTER);
		final JPanel bottom = new JPanel ();
		bottom.setLayout (new BoxLayout (bottom, BoxLayout.X_AXIS));
		// Two glues to the left of OK and one to its right split the spare width unevenly, so the
		// button sits right of centre, with a 10 px strut after it.
		bottom.add (Box.createHorizontalGlue ());
		bottom.add (Box.createHorizontalGlue ());
		bottom.add (new JcCButton ("OK", e -> this.dispose ()));
		bottom.add (Box.createHorizontalGlue ());
		bottom.add (Box.createHorizontalStrut (10));
		this.add (bottom, BorderLayout.SOUTH);
		this.setVisible (true);
		// The frame is made visible first and then maximised to fill the screen.
		this.setExtendedState (JFrame.MAXIMIZED_BOTH);
	}

	public JcGMessageDialog(final String pMessage) {
		// Uses the application's default dialog title from JcUApp.
		this (JcUApp.getDefaultDialogTitle_noEx (), pMessage);
	}




}

/*
 * A percentage bar with a message label beneath; update sets both.
 */
package jc.lib.gui.panel;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/** A progress bar (0..100 %) with a message line below. */
public class JcCProgressPanel extends JPanel {
	private static final long serialVersionUID = 2913771546327401390L;

	private final JProgressBar	gBar	= new JProgressBar(0, 100);
	/**
	 * A single blank rather than empty text, so the label has height before the first message.
	 */
	private final JLabel		gLabel	= new JLabel(" ");

	public JcCProgressPanel() {
		setLayout(new BorderLayout());
		gBar.setStringPainted(true);
		add(gBar, BorderLayout.CENTER);
		add(gLabel, BorderLayout.SOUTH);
	}

	/** @param pPercent 0..100 */
	public void update(final float pPercent, final String pMessage) {
		// Rounded to the nearest int, e.g. 42.5 gives 43.
		gBar.setValue(Math.round(pPercent));
		gLabel.setText(pMessage);
	}

}

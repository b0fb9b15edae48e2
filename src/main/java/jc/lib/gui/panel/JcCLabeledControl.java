/*
 * Pairs a label component and a control component inside one panel and exposes both through
 * generic getters. Enabling or disabling the panel passes the same state to both children. The
 * static methods are manual layout experiments that open a frame, change the label text and
 * minimum width, and print the label's sizes between one-second pauses.
 */
package jc.lib.gui.panel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jc.lib.gui.layouts.JcXLayout;
import jc.lib.gui.util.JcUComponent;
import jc.lib.lang.thread.JcUThread;

public class JcCLabeledControl<TLabel extends Component, TControl extends Component> extends JPanel implements JcILabeledControl<TLabel, TControl> {
	private static final long serialVersionUID = -4037503503079206585L;
	private final TLabel       gLabel;
	private final TControl     gControl;

	public JcCLabeledControl(final TLabel pLabel, final TControl pComponent) {
		// Calls super.setLayout to install JcXLayout, and the two add calls pass BorderLayout.WEST
		// and CENTER as constraints to it.
		super.setLayout(new JcXLayout());
		gLabel = pLabel;
		this.add(gLabel, BorderLayout.WEST);
		gControl   = pComponent;
		this.add(gControl, BorderLayout.CENTER);
	}
	
	@Override public TLabel   getLabelComponent  () { return gLabel; }
	@Override public TControl getControlComponent() { return gControl; }
	
	@Override public void setEnabled(boolean pEnabled) {
		super.setEnabled(pEnabled);
		// Null checks guard both children, so the panel's own state is set even if a child is
		// absent.
		if (gLabel != null) gLabel.setEnabled(pEnabled);
		if (gControl != null) gControl.setEnabled(pEnabled);
	}
	
	public static void main(String[] args) {
		// Only the panel experiment runs, and testOnFreeJFrame is kept callable but unused.
		testOnLabelPanel();
	}
	
	@SuppressWarnings("unused")
	static void testOnFreeJFrame() {
		final JFrame f = new JFrame("Yeah!");
		f.setSize(400, 100);
		f.setLayout(new BorderLayout());
		final JLabel l = new JLabel("Kleiner");
		f.add(l, BorderLayout.WEST);
		final JTextField txt = new JTextField("I cam the culprit");
		// The preferred width of Short.MAX_VALUE makes the text field ask for far more width than
		// the 400-pixel frame offers, so the label's size is measured while the field claims the
		// spare space.
		JcUComponent.setPrefWidth(txt, Short.MAX_VALUE);
		f.add(txt, BorderLayout.CENTER);
		// The frame is shown only after two size printouts and a pause, so the output compares
		// sizes before and after the first layout.
		System.out.println(Integer.MAX_VALUE);
		
		final long time = 1000;
		System.out.println("\nStart Size:");
		JcUComponent.printSizes(l, 0);
		System.out.println("\nMore Size:");
		l.setText("a bit more");
		JcUComponent.printSizes(l, 0);
		JcUThread.sleep(time);
		JcUComponent.printSizes(l, 0);
		f.setVisible(true);
		JcUThread.sleep(time);
		JcUComponent.printSizes(l, 0);
		System.out.println("\nMax Size:");
		l.setText("Much more blablablablabla");
		JcUComponent.printSizes(l, 0);
		JcUThread.sleep(time);
		System.out.println("\nLess Size:");
		l.setText("Little");
		JcUComponent.printSizes(l, 0);
		JcUThread.sleep(time);
		System.out.println("\nArtificial more:");
		// After the minimum width is forced to 300, the text is shortened to "Li", and the four
		// pauses give time to see whether the label keeps its width.
		JcUComponent.setMinWidth(l, 300);
		l.setText("Li");
		JcUComponent.printSizes(l, 0);
		JcUThread.sleep(time);
		JcUThread.sleep(time);
		JcUThread.sleep(time);
		JcUThread.sleep(time);
		JcUComponent.printSizes(l, 0);
		
		// Disposing the frame releases its native resources once the experiment ends.
		f.dispose();
	}

	static void testOnLabelPanel() {
		final JFrame f = new JFrame("Yeah!");
		f.setSize(400, 100);
		f.setLayout(new BoxLayout(f.getContentPane(), BoxLayout.Y_AXIS));
		// This second call replaces the BoxLayout set on the line before, so the content pane uses
		// JcXLayout.
		f.setLayout(new JcXLayout());
		final JTextField txt = new JTextField();
		// The height of 20 keeps the field one text row tall while the width claims the maximum.
		txt.setPreferredSize(new Dimension(Short.MAX_VALUE, 20));
		final JcCLabeledControl<JLabel, JTextField> pan = new JcCLabeledControl<JLabel, JTextField>(new JLabel("Fuck"), txt);
		final JLabel l = pan.getLabelComponent();
		// The WEST constraint is passed to JcXLayout, not to a BorderLayout.
		f.add(pan, BorderLayout.WEST);
		
		final long time = 1000;
		System.out.println("\nStart Size:");
		JcUComponent.printSizes(l, 0);
		System.out.println("\nMore Size:");
		l.setText("a bit more");
		JcUComponent.printSizes(l, 0);
		JcUThread.sleep(time);
		JcUComponent.printSizes(l, 0);
		f.setVisible(true);
		JcUThread.sleep(time);
		JcUComponent.printSizes(l, 0);
		System.out.println("\nMax Size:");
		l.setText("Much more blablablablabla");
		JcUComponent.printSizes(l, 0);
		JcUThread.sleep(time);
		System.out.println("\nLess Size:");
		l.setText("Little");
		JcUComponent.printSizes(l, 0);
		JcUThread.sleep(time);
		System.out.println("\nArtificial more:");
		JcUComponent.setMinWidth(l, 300);
		l.setText("Li");
		// Both revalidate calls are needed because a changed minimum size and text mark the label
		// invalid, but the layout is only redone when the validation reaches the panel.
		l.revalidate();
		pan.revalidate();
		JcUComponent.printSizes(l, 0);
		System.out.println("Layout manager: " + pan.getLayout());
		
		JcUThread.sleep(time);
		JcUComponent.printSizes(l, 0);
		
		f.dispose();
	}
}

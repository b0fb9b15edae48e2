/*
 * Opens a frame holding one GJcDoubleScrollBar with range 0 to 4096*100 = 409600. Each value the
 * bar reports goes into the window title together with its distance to the maximum.
 */
package jc.lib.gui.controls;

import jc.lib.gui.window.frame.JcGSavingFrame;

class GJcDoubleScrollBarTest extends JcGSavingFrame implements GJcDoubleScrollBar.IJcDoubleScrollBarListener {
	private static final long serialVersionUID = 6269889964107008077L;
	private GJcDoubleScrollBar s;

	public static void main(String[] args) {
		new GJcDoubleScrollBarTest();
	}

	public GJcDoubleScrollBarTest() {
		add(s = new GJcDoubleScrollBar("Test", this));
		s.setMinimum(0);
		s.setMaximum(4096*100 );
		s.setDragActivationEnabled(true);
		setVisible(true);
	}
	
	@Override public void iJcDoubleScrollBar_ValueChanged(long pNewValue) {
		// For a value of 100000 the title reads "Test: 100000 / 309600".
		setTitle("Test: " + pNewValue+" / " + (s.getMaximum()-pNewValue));
		
	}

}

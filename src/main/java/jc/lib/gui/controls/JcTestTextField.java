/*
 * Text field that prints a trace line for every component, ancestor, caret, container,
 * hierarchy-bounds and hierarchy event it receives. It also prints for each layout and validation
 * method and for setVisible that it overrides, and each override then calls the superclass, so
 * behaviour stays that of a plain JTextField. The messages carry the JcCSecureDisplay prefix
 * exactly as written in the strings. main shows one field in a 400x400 frame for five seconds and
 * then exits, so the console shows the order in which Swing fires these callbacks while displaying
 * it.
 */
package jc.lib.gui.controls;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class JcTestTextField extends JTextField {
	private static final long serialVersionUID = -5500663582245556289L;

	public JcTestTextField() {
		// Component events fire when the field's own size, position or visibility changes.
		addComponentListener( new ComponentListener() {
			@Override public void componentShown( ComponentEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new ComponentListener() {...}.componentShown()" );
			}

			@Override public void componentResized( ComponentEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new ComponentListener() {...}.componentResized()" );
			}

			@Override public void componentMoved( ComponentEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new ComponentListener() {...}.componentMoved()" );
			}

			@Override public void componentHidden( ComponentEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new ComponentListener() {...}.componentHidden()" );
			}
		} );

		// Ancestor events fire when the field or one of its ancestors is added, removed or moved
		// in the visible hierarchy.
		addAncestorListener( new AncestorListener() {
			@Override public void ancestorRemoved( AncestorEvent pEvent ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new AncestorListener() {...}.ancestorRemoved()" );
			}

			@Override public void ancestorMoved( AncestorEvent pEvent ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new AncestorListener() {...}.ancestorMoved()" );
			}

			@Override public void ancestorAdded( AncestorEvent pEvent ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new AncestorListener() {...}.ancestorAdded()" );
			}
		} );

		addCaretListener( new CaretListener() {
			@Override public void caretUpdate( CaretEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new CaretListener() {...}.caretUpdate()" );
			}

		} );

		// Container events fire only if children are added to or removed from the field itself.
		addContainerListener( new ContainerListener() {
			@Override public void componentRemoved( ContainerEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new ContainerListener() {...}.componentRemoved()" );
			}

			@Override public void componentAdded( ContainerEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new ContainerListener() {...}.componentAdded()" );
			}
		} );

		// Fires when an ancestor such as the frame is resized or moved.
		addHierarchyBoundsListener( new HierarchyBoundsListener() {
			@Override public void ancestorResized( HierarchyEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new HierarchyBoundsListener() {...}.ancestorResized()" );
			}

			@Override public void ancestorMoved( HierarchyEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new HierarchyBoundsListener() {...}.ancestorMoved()" );
			}
		} );

		// Hierarchy changes cover changes of parent, displayability and showing state.
		addHierarchyListener( new HierarchyListener() {
			@Override public void hierarchyChanged( HierarchyEvent pE ) {
				System.out.println( "JcCSecureDisplay.JcCSecureDisplay().new HierarchyListener() {...}.hierarchyChanged()" );

			}
		} );
	}

	/**
	 * Runs when the field becomes displayable, here as the frame is shown; super must still be
	 * called, or the field never gets its native resources.
	 */
	@Override public void addNotify() {
		System.out.println( "JcCSecureDisplay.addNotify()" );
		super.addNotify();
	}

	@Override public void doLayout() {
		System.out.println( "JcCSecureDisplay.doLayout()" );
		super.doLayout();
	}

	/**
	 * Each override prints first and then delegates, so the output order matches the call order.
	 */
	@Override public void invalidate() {
		System.out.println( "JcCSecureDisplay.invalidate()" );
		super.invalidate();
	}

	@Override public void validate() {
		System.out.println( "JcCSecureDisplay.validate()" );
		super.validate();
	}

	/**
	 * Protected hook that Container.validate uses to lay out the field's subtree.
	 */
	@Override protected void validateTree() {
		System.out.println( "JcCSecureDisplay.validateTree()" );
		super.validateTree();
	}

	@Override public void revalidate() {
		System.out.println( "JcCSecureDisplay.revalidate()" );
		super.revalidate();
	}

	@Override public void setVisible( boolean pVisible ) {
		System.out.println( "JcCSecureDisplay.setVisible()" );
		super.setVisible( pVisible );
	}

	public static void main( String[] args ) {
		final JFrame f = new JFrame();
		f.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		// Frame at x=200, y=200, 400 by 400 pixels; the field fills the centre of the frame's
		// default border layout.
		f.setBounds( 200, 200, 400, 400 );
		final JcTestTextField d = new JcTestTextField();

		d.setText( "Welcome to the 21st century, traveller." );

		// Added before setVisible, so the callbacks caused by adding print before those caused by
		// showing.
		f.add( d );
		f.setVisible( true );
		// Holds the main thread for 5000 ms while events print; an interrupt just ends the wait
		// early.
		try {
			Thread.sleep( 5000 );
		} catch ( final InterruptedException e ) {}
		// Exits the JVM whether or not the window was closed first.
		System.exit( 0 );
	}

}

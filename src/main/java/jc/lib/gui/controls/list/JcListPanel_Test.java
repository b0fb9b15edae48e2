/*
 * Opens a small frame with a JcListPanel over a JcObservableList of 20 test items. The items are
 * added after the panel is wired, so each addition appends a row. A background thread then waits
 * two seconds and selects index 2.
 */
package jc.lib.gui.controls.list;

import java.awt.BorderLayout;

import javax.swing.JFrame;

import jc.lib.container.collection.list.array.JcObservableList;
import jc.lib.lang.thread.JcUThread;

public class JcListPanel_Test {
	
	public static void main( String[] args ) {
        test2();
	}

    private static void test2 () {

        JFrame f = new JFrame();
        f.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
        f.setLayout( new BorderLayout() );
        f.setTitle( "Test 2" );

        JcObservableList<JcListPanel_TestItem> list = new JcObservableList<>();

        final JcListPanel< JcListPanel_TestItem > pan = new JcListPanel<>( list );
        f.add( pan );

        for( int i = 0 ; i < 20 ; i++ ) {
            final JcListPanel_TestItem item = new JcListPanel_TestItem( "peter " + i );
            list.addItem( item );
        }

        f.setBounds( 200, 200, 200, 200 );
        f.setVisible( true );
        
        // The selection runs two seconds after the frame is shown, so the change of highlight can
        // be seen.
        new Thread( () -> {
            JcUThread.sleep( 2000 );
            pan.setSelectedIndex( 2 );
        } ).start();
    }

}// END CLASS

/*
 * Shows a label, a read-only text field and a "..." button that opens JcItemMultiSelectDialog with
 * the items given to setItems and the current selection. A dialog result replaces the selection,
 * and the text field lists the selected items joined by commas. A null result leaves both
 * unchanged, and any exception is shown in an error dialog.
 */
package jc.lib.gui.controls.list;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.util.JcUGui;
import jc.lib.gui.window.dialog.JcItemMultiSelectDialog;
import jc.lib.gui.window.dialog.JcUDialog;

public class JcItemMultiSelectField <T> extends JPanel {
	private static final long serialVersionUID = -3909195092214266710L;
	private          JTextField       gText;
	private final    String           mTitle;
	private          Collection< T >  mSelectedItems;
	private          ArrayList< T >   mItems;
	
	public JcItemMultiSelectField( final String pTitle ) {
		mTitle = pTitle;
		
		add( new JLabel(  mTitle  ) );
		add( gText = new JTextField( 20));
		gText.setEditable( false );
		
		final JcCButton btn = new JcCButton( "...", e -> gBtn_click( ) );
		
		// The button is 30 pixels wide and as tall as the text field's preferred height, so both
		// line up in the row.
		final Dimension d = new Dimension( 30, gText.getPreferredSize( ).height );
		btn.setPreferredSize( d );
		btn.setMaximumSize( d );
		add( btn );
	}
	
	protected void gBtn_click( ) {
		try {
			final JcArrayList<T> ids = JcItemMultiSelectDialog.getItems( JcUGui.getWindowForComponent( this ), mTitle, mItems, mSelectedItems );
			if( ids == null ) return;
			setSelectedItems( ids.asList( ) );
			refreshText( );
		} catch( Exception e ) {
			JcUDialog.showError( e );
		}
	}

	/**
	 * Joins the items' string forms with commas and drops the trailing one, so items a and b give
	 * "a,b". An empty selection clears the field.
	 */
	private void refreshText( ) {
		if( mSelectedItems.size( ) < 1 ) {
			gText.setText( "" );
			return;
		}
		
		final StringBuilder sb = new StringBuilder( );
		for( T id : mSelectedItems ) {
			sb.append( id + ",");
		}
		
		if( sb.length( ) > 0 ) sb.setLength( sb.length( ) -1 );
		
		gText.setText( sb.toString( ) );
	}

	public Collection< T > getSelectedItems( ) {
		return mSelectedItems;
	}
	
	/** 
	 * @param pItems to select from
	 */
	public void setItems( final ArrayList<T> pItems ) {
		// Keeps the caller's list itself, so later changes to it show up the next time the dialog
		// opens.
		mItems = pItems;
	}
	public void setSelectedItems( final Collection< T > pItems ) {
		mSelectedItems = new ArrayList<>( pItems ); // own copy, as the varargs form makes: the caller's collection may change
		refreshText( );
	}
	public void setSelectedItems( final T... pItems ) {
		mSelectedItems = new ArrayList<>( );
		for( final T t : pItems ) mSelectedItems.add( t );
		refreshText( );
	}

}

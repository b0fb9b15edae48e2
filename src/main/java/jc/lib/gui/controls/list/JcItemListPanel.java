/*
 * Wraps a Swing JList in a panel that mirrors a JcObservableList. The panel registers as a
 * listener on that list, and each change event makes displayChanges copy the whole list into the
 * JList while keeping the selected index. Callers edit items through the backing list or
 * setListData, and they read or set the selection through the JList. The JList sits in a scroll
 * pane that setScrolling can swap out, and mouse listeners and the popup menu go to the JList
 * rather than to the panel.
 */
package jc.lib.gui.controls.list;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import jc.lib.container.collection.JcEListItemChange;
import jc.lib.container.collection.JcICollection;
import jc.lib.container.collection.JcICollectionListener;
import jc.lib.container.collection.list.array.JcObservableList;
import jc.lib.lang.variable.JcUArray;

public class JcItemListPanel < T > extends JPanel implements JcICollectionListener < T > {
	
	/**
	 * Maps readable names to the ListSelectionModel mode constants that setSelectionMode passes
	 * on.
	 */
	public enum EJcListSelectionModel {
		SINGLE           ( ListSelectionModel.SINGLE_SELECTION ),
		SINGLE_INTERVAL  ( ListSelectionModel.SINGLE_INTERVAL_SELECTION ),
		MULTIPLE_INTERVAL( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION )
		;
		
		private int mSelModelValue;
		/**
		 * 
		 * @param pSelModelValue a ListSelectionModel selection mode constant
		 */
		EJcListSelectionModel( int pSelModelValue ) { mSelModelValue = pSelModelValue; }
		public int getModelValue( ) { return this.mSelModelValue; }
	}
	
	private static final long serialVersionUID = -6441962652920355067L;
	private final JList < T > gList = new JList<>( );
	private final JcObservableList < T > mList;
	private boolean mScrollingEnabled = true;// the constructor puts the list in a scroll pane
	private JScrollPane gScrollPanel = null;// the scroll pane holding the list while scrolling is enabled
	
	/**
	 * The JList starts empty and is filled only by displayChanges, so items already in pList show
	 * after the backing list's first change event. The panel and the scroll pane both get a
	 * minimum size of 50 by 200.
	 */
	public JcItemListPanel( JcObservableList < T > pList ) {
		this.setLayout( new BorderLayout( ) );
		final JScrollPane sp = new JScrollPane( this.gList );
		final Dimension ms = new Dimension( 50, 200 );
		this.setMinimumSize( ms );
		sp.setMinimumSize( ms );
		this.add( this.gScrollPanel = sp );
		
		this.mList = pList;
		this.mList.addListener( this );
	}
	
	public JcItemListPanel( ) { this( new JcObservableList<>( ) ); }
	
	public JcObservableList < T > getBackingList( ) {
		return this.mList;
	}
	
	public void ensureIndexIsVisible( final int pListIndex ) { this.gList.ensureIndexIsVisible( pListIndex ); }
	
	public void setListData( final Iterable < ? extends T > pList ) { this.mList.setItems( pList ); }
	
	public void setListData( final T... pItems ) { this.mList.setItems( pItems ); }
	
	/**
	 * Moves the JList between a scroll pane and the panel itself, and a call with the current
	 * state returns at once. Re-enabling builds a new scroll pane, so bar policies set earlier by
	 * the two-argument overload are not carried over.
	 */
	public void setScrolling( final boolean pEnabled ){
		if( this.mScrollingEnabled == pEnabled ) return;
		this.mScrollingEnabled = pEnabled;
		if( pEnabled ) {
			this.remove( this.gList );
			this.add( this.gScrollPanel = new JScrollPane( this.gList ) );
		} else {
			this.remove( this.gScrollPanel );
			this.add( this.gList );
		}
	}
	
	/**
	 * Does nothing while scrolling is off, since gScrollPanel then holds the detached pane. True
	 * shows a bar as needed, and false never shows it.
	 */
	public void setScrolling( final boolean pHorizontal, final boolean pVertical ){
		if( !this.mScrollingEnabled ) return;
		final int H_NEED = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
		final int H_OFF = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER;
		final int V_NEED = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
		final int V_OFF = ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;
		this.gScrollPanel.setHorizontalScrollBarPolicy( pHorizontal ? H_NEED : H_OFF );
		this.gScrollPanel.setVerticalScrollBarPolicy( pVertical ? V_NEED : V_OFF );
	}
	
	public T getSelectedItem( ) { return this.gList.getSelectedValue( ); }
	
	public List < T > getSelectedItems( ) { return this.gList.getSelectedValuesList( ); }
	
	public void setSelectionMode( EJcListSelectionModel pSelectionMode ) {
		this.gList.setSelectionMode( pSelectionMode.getModelValue( ) );
	}

	/** @param pSampleArray leave out: the compiler passes an empty array of the caller's element type */
	@SuppressWarnings( "unchecked" )
	public T[ ] getSelectedItemsAsArray( final T... pSampleArray ) {
		// The array is sized to the selection and created from the varargs array, which carries
		// the element type that T lacks at run time. With nothing selected its length is 0.
		final List < T > list = this.getSelectedItems( );
		final T[ ] ret = JcUArray.create( list.size( ), pSampleArray );
		for( int c = 0; c < list.size( ); c++ ) ret[ c ] = list.get( c );
		return ret;
	}
	
	public int getSelectedIndex( ) { return this.gList.getSelectedIndex( ); }
	public void setSelectedIndex( final int pIndex ) { this.gList.setSelectedIndex( pIndex ); }
	
	/**
	 * A first pass counts the items to size the index array, so pItems must yield the same items
	 * when iterated twice. Each item maps to its first index in the backing list.
	 */
	public void setSelectedItems( final Iterable < T > pItems ) {
		int count = 0;
		for( @SuppressWarnings( "unused" ) final T t : pItems ) ++count;
		int listIndex = 0;
		final int[ ] indices = new int[ count ];
		for( final T t : pItems ) {
			final int index = this.mList.getFirstIndexOf( t );
			indices[ listIndex++ ] = index;
		}
		this.gList.setSelectedIndices( indices );
	}
	
	/**
	 * Removing from the backing list fires its change event, which refreshes the JList through
	 * displayChanges.
	 */
	public void removeSelectedItems( ) { this.getBackingList( ).removeItems( this.getSelectedItems( ) ); }
	
	public void setMinPrefSize( final int pMinWidth, final int pMinHeight, final int pPrefWidth, final int pPrefHeight ) {
		this.setMinimumSize( new Dimension( pMinWidth, pMinHeight ) );
		this.setPreferredSize( new Dimension( pPrefWidth, pPrefHeight ) );
	}
	
	/**
	 * Each listener becomes its own mouse listener on the JList. On every click it gets the
	 * selection as it stands then and the click count, for example 2 for a double click.
	 */
	public void addItemSelectionListener( final JcItemSelectionListenerIF < T > pListener ) {
		this.gList.addMouseListener( new MouseAdapter( ) {
			@Override public void mouseClicked( final MouseEvent pArg0 ) {
				pListener.iJcItemSelectionListener_itemsSelected( JcItemListPanel.this, getSelectedItems( ), pArg0.getClickCount( ) );
			}
		} );
	}
	/**
	 * Mouse listeners go to the JList, so event coordinates are in the list's space and work with
	 * locationToIndex.
	 */
	@Override
	public synchronized void addMouseListener ( final MouseListener pL ) { gList.addMouseListener( pL ); }
	/**
	 * Keeps the old selected index, clamped to the last valid one. With index 5 selected and the
	 * list shrunk to 3 items, index 2 is selected; an empty list gives -1, which clears the
	 * selection.
	 */
	private void displayChanges( ) {
		final int index = this.gList.getSelectedIndex( );
		@SuppressWarnings( "unchecked" )
		T[ ] arr = (T[ ]) this.mList.toArray( );
		this.gList.setListData( arr );
		this.gList.setSelectedIndex( Math.min( index, this.mList.getItemCount( ) - 1 ) );
	}
	
	/**
	 * @see JList#setComponentPopupMenu(JPopupMenu)
	 */
	@Override
	public void setComponentPopupMenu( final JPopupMenu pPopup ) {
		this.gList.setComponentPopupMenu( pPopup );
	}
	
	@Override
	public void iJcCollection_changed( final JcICollection < T > pCollection, final T pItem, final JcEListItemChange pChange ) { this.displayChanges( ); }
	
	/** @see javax.swing.JList#setModel(javax.swing.ListModel) */
	public void setModel( final ListModel < T > pModel ) {
		// A model set here is replaced by array data again at the backing list's next change
		// event.
		this.gList.setModel( pModel );
	}
	public ListModel < T > getModel( ) { return this.gList.getModel( ); }
	
	/** @see javax.swing.JList#setCellRenderer(javax.swing.ListCellRenderer) */
	public void setCellRenderer( final ListCellRenderer < T > pCellRenderer ) {
		this.gList.setCellRenderer( pCellRenderer );
	}

	/** @see javax.swing.JList#setSelectionMode(int) */
	public void setSelectionMode( final int pSelectionMode ) {
		this.gList.setSelectionMode( pSelectionMode );
	}
	/** @see javax.swing.JList#locationToIndex(java.awt.Point) */
	public int locationToIndex( final Point pPoint ) {
		return this.gList.locationToIndex( pPoint );
	}
	/** @see javax.swing.JList#getCellBounds(int, int) */
	public Rectangle getCellBounds( final int pIndex, final int pIndex2 ) {
		return this.gList.getCellBounds( pIndex, pIndex2 );
	}

}

/*
 * Stacks one Swing component per item in a vertical Box inside a scroll pane, and each component
 * comes from the item's own getUiPanel. A listener on the backing JcObservableList appends the
 * panel of an added item and rebuilds every row for any other change. Items report clicks through
 * componentSelected, which marks one item selected and forwards it to the selection listeners,
 * while setSelectedIndex selects from code. Creation listeners hear only of panels that did not
 * exist before the refresh.
 */
package jc.lib.gui.controls.list;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

import jc.lib.container.collection.JcEListItemChange;
import jc.lib.container.collection.JcICollection;
import jc.lib.container.collection.JcICollectionListener;
import jc.lib.container.collection.JcObservableListListenerIf;
import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.container.collection.list.array.JcObservableList;
import jc.lib.gui.listeners.JcUiComponentCreationListener;

public class JcListPanel < T extends JcListDisplayableIf < T > > extends JScrollPane implements JcObservableListListenerIf < T > {
	private static final long serialVersionUID = -5379387760708063475L;

	private Box gMainPanel;
	
	private final ArrayList < JcItemSelectionListenerIF < T > > mSelectionListeners  = new ArrayList<>( );
	private final ArrayList < JcUiComponentCreationListener >   mUiCreationListeners = new ArrayList<>( );
	private final JcObservableList < T >                        mList;
	private       T                                             mSelectedItem;
	private       int                                           mSelectedIndex;
	
	public JcListPanel( ) { this( new JcObservableList<>( ) ); }

	public JcListPanel( final JcObservableList < T > pCollection ) {
		super( );
		mList = pCollection;
		mList.addListener( new JcICollectionListener< T >() {
			@Override public void iJcCollection_changed( final JcICollection< T > pCollection, final T pItem, final JcEListItemChange pChangeType ) {
				refreshList( pChangeType == JcEListItemChange.ADDED ? pItem : null ); // a removed or changed item: rebuild all rows
			}
		} );
		
		gMainPanel = Box.createVerticalBox( );
		gMainPanel.setBorder( new LineBorder( Color.CYAN ) );
		this.setViewportView( gMainPanel );

        // Each arrow or wheel step scrolls 64 pixels.
        this.getVerticalScrollBar( ).setUnitIncrement( 64 );
	}
	
	public JcObservableList < T > getBackingList( ) { return mList; }
	
	protected void refreshList( final T pItem ) {
		
		
		// loop through list and regenerate
		if( pItem == null ) {
			gMainPanel.removeAll( );
			for( final T t : mList ) {
				
				// Checked before getUiPanel, so creation listeners fire only for a panel that did
				// not exist yet.
				final boolean created = !t.isUiPanelCreated( );
				final JComponent panel = t.getUiPanel( this );
				gMainPanel.add( panel );
				if( created ) for( final JcUiComponentCreationListener l : mUiCreationListeners ) l.componentCreated( panel );
			}
		} else {
			final boolean created = !pItem.isUiPanelCreated( );
			final JComponent panel = pItem.getUiPanel( this );
			// An added item's row goes to the bottom of the box, whatever index the item holds in
			// the list.
			gMainPanel.add( panel );
			if( created ) for( final JcUiComponentCreationListener l : mUiCreationListeners ) l.componentCreated( panel );
		}
		gMainPanel.revalidate( ); // lays the rows out again
		gMainPanel.repaint( );
	}
	
	public void addListener_Selection( final JcItemSelectionListenerIF < T > pListener ) { mSelectionListeners.add( pListener ); }
	
	public void addListener_UiCreation( final JcUiComponentCreationListener pListener ) { mUiCreationListeners.add( pListener ); }

	/**
	 * The clicked component is matched by reference against each item's panel, fetched with a null
	 * argument. The match becomes selected and sets mSelectedIndex, and every other item is
	 * unselected. Listeners then get a one-item list and the click count.
	 */
	@Override public void componentSelected ( final T pItem, final Component pUiComponent, final MouseEvent pMouseEvent ) {
		mSelectedItem = pItem;
		for( int i = 0; i < mList.getItemCount( ); i++ ) {
			final T t = mList.getItem( i );
			if( pUiComponent == t.getUiPanel( null ) ) {
				mSelectedIndex = i;
				t.setSelected( true );
			} else {
				t.setSelected( false );
			}
		}
		final ArrayList < T > l = new ArrayList<>( );
		l.add( pItem );
		for( final JcItemSelectionListenerIF < T > ll : mSelectionListeners )
			ll.iJcItemSelectionListener_itemsSelected( this, l, pMouseEvent.getClickCount( ) );
	}

	public void setSelectedItem( final T pItem ) {
		final int index = mList.getFirstIndexOf( pItem );
		setSelectedIndex( index );
	}

	public T getSelectedItem( ) { return mSelectedItem; }

	/**
	 * -1 clears the selection. Any other index must lie between 0 and the item count minus 1, so
	 * with 20 items index 20 throws IndexOutOfBoundsException.
	 */
	public void setSelectedIndex( final int pSelectedListIndex ) {
		mSelectedIndex = pSelectedListIndex;
		if( mSelectedItem != null ) mSelectedItem.setSelected( false ); // one row is marked at a time

		if( pSelectedListIndex == -1 ) {
			mSelectedItem = null;
		} else {
			if( pSelectedListIndex  < -1 || mList.getItemCount( ) <= pSelectedListIndex ) throw new IndexOutOfBoundsException( );
			final T item = mList.getItem( mSelectedIndex );
			if( item != null ) {
				mSelectedItem = item;
				mSelectedItem.setSelected( true );
			}
		}
	}

	public int getSelectedIndex( ) { return mSelectedIndex; }

	public void ensureIndexIsVisible( final int pListIndex ) {
       // Scrolls the box so that the item panel's bounds, given in box coordinates, come into
       // view.
       final T item = mList.getItem( pListIndex );
       final Component panel = item.getUiPanel( this );
       gMainPanel.scrollRectToVisible( panel.getBounds( ) );
	}

    /**
     * Does return the list of all selected items in the current panel. Will not recognize selecting multiple items over several panels.
     * @return list of selected elements
     */
    public JcArrayList<T> getSelectedItems() {
        // Holds at most one item, the one in mSelectedItem.
        JcArrayList<T> ret = new JcArrayList<>();
        if ( mSelectedItem != null )
            ret.addItem( mSelectedItem );

        return ret;
    }
}// END CLASS

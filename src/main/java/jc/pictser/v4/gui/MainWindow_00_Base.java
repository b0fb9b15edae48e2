/*
 * Base window layer: an undecorated, maximized black frame holding the state that subclasses
 * share. That state is the current PicDirectory, remembered positions per folder, the background
 * data loader and the set of files marked for deletion. The setDir overloads funnel into the
 * abstract setDir(File, boolean), where storeDirIndex must run before the switch and
 * updateDirIndex after it. Closing the window saves the repository and ends the JVM.
 */
package jc.pictser.v4.gui;

import java.awt.Color;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

import jc.lib.lang.app.JcUApp;
import jc.pictser.v4.files.PicDirectory;
import jc.pictser.v4.files.PicFile;
import jc.pictser.v4.res.Res;
import jc.pictser.v4.threads.FileDataLoader;
import jc.pictser.v4.util.UConstants;
import jc.pictser.v4.util.repo.RepoFilesManager;

public abstract class MainWindow_00_Base extends JFrame{

	protected static final long				serialVersionUID		= -3341082474179403069L;

	protected final Preferences					mPrefs					= Preferences.userNodeForPackage(getClass());
	protected final HashMap<File, Integer>	mDirectoryIndices		= new HashMap<>();
	protected final FileDataLoader			mDataLoader				= new FileDataLoader();
	protected final HashSet<PicFile>			mFilesMarkedForDeletion	= new HashSet<>();
	protected Thread								mActingThread;
	protected Image								mPicture;
	protected PicDirectory						mDirectory				= null;
	protected int									mActionIndex;

	public MainWindow_00_Base(){
		this.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
		this.setTitle( JcUApp.getDefaultDialogTitle() );
		this.setBackground( Color.BLACK );
		this.setUndecorated( true );
		this.setVisible( true );
		this.setExtendedState( JFrame.MAXIMIZED_BOTH );

		// Called from this constructor, so a subclass setDir runs before subclass field
		// initialisers. It falls back to the working directory when nothing is stored.
		final String dir = mPrefs.get( UConstants.PREF_DIR, "." );
		this.setDir( dir );

		try{
			this.setIconImage( ImageIO.read( Res.class.getResourceAsStream( "picture.png" ) ) );
		}catch( final IOException ignore ){}
	}
	@Override
	public void dispose() {
		super.dispose();

		try {
			RepoFilesManager.checkSave();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		// Ends the whole process once the window is closed and the repository saved.
		System.exit( 0 );
	}
	@Override
	public void setTitle(String pTitle) {
		super.setTitle( JcUApp.getDefaultDialogTitle() + ": " + pTitle );
	}

	public abstract void setDir(File f, boolean pIsTemporary);

	protected abstract void showFile();
	protected abstract MainWindow getMainWindow();

	protected void selectDir() {
		final JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
		// Needs a loaded directory: mDirectory is null until the first successful setDir.
		jfc.setCurrentDirectory( this.mDirectory.getDirectory() );
		final int ans = jfc.showOpenDialog( this );
		if ( ans != JFileChooser.APPROVE_OPTION ) return;
		final File dir = jfc.getSelectedFile();
		if ( dir == null ) return;
		this.setDir( dir, false );
	}

	protected void setDir(String f) {
		if ( f == null ) return;
		this.setDir( new File( f ), false );
	}

	protected void setDir(PicFile f) {
		if ( f == null ) return;
		this.setDir( f.getFile(), false );
	}

	protected void setFile(boolean pDirOnly) {
		final PicFile file = this.mDirectory.getCurrentPicFile();
		// With pDirOnly, a selected directory is entered; otherwise the current entry is just
		// shown again.
		if ( file != null && file.isDirectory() && pDirOnly ) {
			this.setDir( file );
		} else {
			this.showFile();
		}
	}

	/**
	 * Only the current folder and its direct parent may load. With current /p/a, /p is allowed but
	 * /p/a/b is not.
	 */
	public boolean isFolderAllowedToLoad(PicDirectory pPicDirectory) {
		if (pPicDirectory.getDirectory().equals( this.mDirectory.getDirectory() )) return true;
		if (pPicDirectory.getDirectory().equals( this.mDirectory.getDirectory().getParentFile() )) return true;
		return false;
	}

	protected void storeDirIndex() {
		if ( this.mDirectory != null ) {
			this.mDirectoryIndices.put( this.mDirectory.getDirectory(), Integer.valueOf( this.mDirectory.getIndex() ) );
		}
	}

	protected void updateDirIndex(File pOldDir) {
		// A remembered position for this folder takes precedence over the other rules.
		final Integer loadIndex = this.mDirectoryIndices.get( this.mDirectory.getDirectory() );
		if ( loadIndex != null ) {
			this.mDirectory.setIndex( loadIndex.intValue() );
		} else if ( pOldDir != null && pOldDir.toString().length() > this.mDirectory.getDirectory().toString().length() ) { // If old Directory is subdir, auto jump to that
			// Selects the folder just left, so moving up keeps the cursor on it. If nothing
			// matches, the index keeps its earlier value.
			for ( int i = 0; i < this.mDirectory.getFileCount(); i++ ) {
				final PicFile pf = this.mDirectory.getPicFile( i );
				if ( pf.getFile().toString().equals( pOldDir.toString() ) ) {
					this.mDirectory.setIndex( i );
					break;
				}
			}
		} else {
			this.mDirectory.setIndex( 0 );
		}

		// The loader is pointed at the new folder only after its index is settled.
		this.mDataLoader.setDirToLoad( this.mDirectory );
	}

	public int getActionIndex() {
		return this.mActionIndex;
	}

}

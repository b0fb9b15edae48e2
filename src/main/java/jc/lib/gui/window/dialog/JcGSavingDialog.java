/*
 * A modal dialog that remembers its bounds, storing them in a JcSettings store created for the
 * listener's class under keys built from the dialog's component tag. Each constructor goes through
 * thisCTOR, which sets up Escape-to-close, picks the listener (the dialog itself unless a parent
 * is given), loads the stored bounds and lets the listener load too. The first dispose hands the
 * settings to the listener's save, so when the listener is this dialog its X, Y, width and height
 * are written back.
 */
package jc.lib.gui.window.dialog;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

import jc.lib.gui.util.JcUWindow;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;
import jc.lib.session.IJcSaveNLoadable;
import jc.lib.session.JcSettings;

public class JcGSavingDialog extends JDialog implements IJcSaveNLoadable {

	private static final long	serialVersionUID	= 5033546106787647180L;

	protected JcSettings		mSettings			= null;
	private IJcSaveNLoadable	mListener			= null;
	
	public JcGSavingDialog() {
		this.setName(this.getClass().getName());
		thisCTOR(this);
	}
	
	public JcGSavingDialog(String pName) {
		this.setName(pName);
		thisCTOR(this);
	}
	
	public JcGSavingDialog(IJcSaveNLoadable pParent) {
		thisCTOR(pParent);
	}

	public JcGSavingDialog(Window pOwner) {
		super(pOwner);
		thisCTOR(this);
	}

	public JcGSavingDialog(Window pOwner, String pRegistryName, IJcSaveNLoadable pNotifyParent) {
		super(pOwner);
		setName(pRegistryName);
		thisCTOR(pNotifyParent == null ? this : pNotifyParent);
	}

	private void thisCTOR(IJcSaveNLoadable pParent) {
		this.setModal(true);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		JcUWindow.activate_CloseOnEscape(this);
		setSaveNLoadListener(pParent);
		this.load(this.mSettings, JcSettings.getComponentTag(this), null);
		this.mListener.load(this.mSettings, JcSettings.getComponentTag(this), null);
	}

	public void setSaveNLoadListener(IJcSaveNLoadable pListener) {
		this.mSettings = new JcSettings(pListener.getClass());
		this.mListener = pListener;
		// Only the first call loads this dialog's own bounds from the new store; later calls, like
		// setListener, just swap the store and the listener.
		if (!this.mInited) {
			this.load(this.mSettings, JcSettings.getComponentTag(this), null);
			this.mInited = true;
		}
	}

	public void setListener(IJcSaveNLoadable pListener) {
		this.mSettings = new JcSettings(pListener.getClass());
		this.mListener = pListener;
	}

	public JcSettings getSettings() {
		return this.mSettings;
	}

	@Override
	public void setVisible(boolean pVisible) {
		try {
			// Any Throwable thrown while showing or hiding is caught and only printed, so callers
			// never receive it.
			super.setVisible(pVisible);
		} catch (Throwable e) {
			System.err.println("...");
		}
	}

	private boolean	mInited				= false;
	protected boolean	mIsAlreadyDisposed	= false;

	@Override
	public void dispose() {
		// Keeps the bounds from being saved twice, for example when Escape disposes the dialog and
		// the owner disposes it again.
		if (this.mIsAlreadyDisposed)
			return;
		this.mIsAlreadyDisposed = true;
		if (this.mListener != null) {
			this.mListener.save(this.mSettings, JcSettings.getComponentTag(this));
		}
		super.dispose();
	}

	@Deprecated
	protected void activate_CloseOnEscape() {
		// Escape is bound to the dialog's first child, which must be a JComponent; the action
		// follows the current default close operation and throws for any other value.
		final javax.swing.JComponent c = (javax.swing.JComponent) this.getComponents()[0];
		c.registerKeyboardAction(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent pEvent) {
				switch (getDefaultCloseOperation()){
				case JDialog.DO_NOTHING_ON_CLOSE:
					break;
				case JDialog.HIDE_ON_CLOSE:
					setVisible(false);
					break;
				case JDialog.DISPOSE_ON_CLOSE:
					dispose();
					break;
				default:
					throw new JcXNotImplementedCaseException(getDefaultCloseOperation());
				}
			}
		}, javax.swing.KeyStroke.getKeyStroke("ESCAPE"), javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	@Deprecated
	protected void activate_CloseOnEscape(int pDefaultCloseOperation) {
		this.setDefaultCloseOperation(pDefaultCloseOperation);
		activate_CloseOnEscape();
	}

	@Override
	public void save(JcSettings pSettings, String pComponentName) {
		if (pSettings == null)
			return;
		final String s = pComponentName;
		// For tag t the keys are t-X, t-Y, t-W and t-H, the same ones read in load.
		pSettings.saveInt(s + "-X", this.getX());
		pSettings.saveInt(s + "-Y", this.getY());
		pSettings.saveInt(s + "-W", this.getWidth());
		pSettings.saveInt(s + "-H", this.getHeight());
	}

	@Override
	public void load(JcSettings pSettings, String pComponentName, Object pDefault) {
		if (pSettings == null)
			return;
		final String s = pComponentName;
		// Missing keys fall back to a 400 by 400 dialog at (200, 200).
		final int x = pSettings.loadInt(s + "-X", 200);
		final int y = pSettings.loadInt(s + "-Y", 200);
		final int w = pSettings.loadInt(s + "-W", 400);
		final int h = pSettings.loadInt(s + "-H", 400);
		this.setBounds(x, y, w, h);
	}
}

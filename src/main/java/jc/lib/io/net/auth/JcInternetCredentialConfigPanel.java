/*
 * Swing panel for editing proxy connection credentials (type, host, port, username, password) and
 * storing them through JcInternetCredentials under a master class and tag. The constructor fills
 * the fields from the credentials passed in or, if none are given, from stored preferences. The
 * buttons reset to those initial credentials, detect a system proxy, or load from and save to
 * storage. getCredentials reads the fields only while the check box is selected and otherwise
 * returns the initial credentials; save writes whatever getCredentials returns. showDialog wraps a
 * panel in a confirm dialog and returns null when the user denies it.
 */
package jc.lib.io.net.auth;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.List;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.enums.JcEDefaultCloseOperation;
import jc.lib.gui.layouts.table4.JcTL4Constr;
import jc.lib.gui.layouts.table4.JcTableLayout4;
import jc.lib.gui.util.JcUGui;
import jc.lib.gui.util.JcUWindow;
import jc.lib.gui.window.dialog.JcGResultDialog;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.io.net.sockets.proxy.JcProxy;
import jc.lib.math.conversion.JcConverter;

public class JcInternetCredentialConfigPanel extends JPanel {
	private static final long serialVersionUID = 3553909612832737788L;

	/**
	 * Demo entry point: opens the dialog and prints the returned fields, including each password
	 * character, to standard output.
	 */
	public static void main(String[] args) {
		JcUGui.setSystemLookAndFeel();

		final JcInternetCredentials c = showDialog(null, "s1", JcInternetCredentialConfigPanel.class, "str2", true);
		if (c == null) {
			System.out.println("null returned!");
			return;
		}
		System.out.println("Type:\t" + c.mType);
		System.out.println("Host:\t" + c.mHost);
		System.out.println("Port:\t" + c.mPort);
		System.out.println("User:\t" + c.mUsername);
		System.out.print("Pass:\t");
		for (final char s : c.mUserPassword) {
			System.out.print(s);
		}
		System.out.println();
	}

	/**
	 * No preset credentials are passed, so the fields start from what load_noEx finds under
	 * pSaveMasterClass and pConfigSaveTag. No check box text is passed either, which hides the
	 * check box but leaves it selected. The result is read from the panel after the dialog is
	 * shown, and a deny result yields null.
	 */
	public static JcInternetCredentials showDialog(Component pParent, String pTitle, Class<?> pSaveMasterClass, String pConfigSaveTag, boolean pShowType) {
		final JcInternetCredentialConfigPanel p = new JcInternetCredentialConfigPanel(null, pTitle, null, pSaveMasterClass, pConfigSaveTag, pShowType);
		final JcGResultDialog d = JcUWindow.createConfirm(pParent, p, "Select a Date", JcEDefaultCloseOperation.DISPOSE);
		d.setVisible(true);
		d.dispose();
		if (d.getResult().isDeny()) {
			return null;
		}
		return p.getCredentials();
	}

	/**
	 * Doubles as the panel's enabled state: isEnabled reports its selection, and getCredentials
	 * uses it to choose between the field values and the defaults.
	 */
	private final JCheckBox					gChkEnabled = new JCheckBox();
	/**
	 * When the type row is shown, a null entry precedes the Proxy.Type values, so
	 * getCredentials_internal can return a null type.
	 */
	private final JComboBox<Proxy.Type>	gLstTypes	= new JComboBox<> ();;
	private final JTextField				gTxtAddress	= new JTextField();
	private final JTextField				gTxtPort	= new JTextField();
	private final JTextField				gTxtUsername= new JTextField();
	private final JPasswordField				gTxtPassword= new JPasswordField();

	/**
	 * Initial credentials; null when none were passed and none could be loaded.
	 */
	private final JcInternetCredentials mDefaultCredentials;
	private final Class<?> mMasterClass;
	private final String mConfigSaveTag;

	public JcInternetCredentialConfigPanel(JcInternetCredentials pDefaultCredentials, String pTitle, String pUseCustomText, Class<?> pMasterClass, String pConfigSaveTag, boolean pShowType) {
		// Passed credentials take precedence; otherwise stored ones are loaded, and a failed load
		// leaves this null.
		this.mDefaultCredentials = pDefaultCredentials != null ? pDefaultCredentials : JcInternetCredentials.load_noEx(pMasterClass, pConfigSaveTag);
		this.mMasterClass = pMasterClass;
		this.mConfigSaveTag = pConfigSaveTag;

		if (pTitle != null) { 		setBorder(new TitledBorder(pTitle)); }
		// The check box is positioned by hand on every resize instead of by the layout.
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent pE) {
				this_resized();
			}
		});
		setLayout(null);

		// A null pUseCustomText hides the check box, but it stays selected, so getCredentials
		// still reads the fields.
		gChkEnabled.setText(pUseCustomText);
		gChkEnabled.setSelected(true);
		gChkEnabled.addActionListener(e-> gChkEnabled_Clicked());
		gChkEnabled.setVisible(pUseCustomText != null);
		add(gChkEnabled, (new JcTL4Constr()).setColSpan(2));

		// Five rows cover host, port, username, password and the button bar; the type row adds a
		// sixth.
		final int rowsCount = pShowType ? 6 : 5;
		final float []rows = new float[rowsCount];
		for (int i =  0; i < rows.length; i++) {
			rows[i] = -24;
		}
		setLayout(new JcTableLayout4(new float [] {-100, -200}, rows, 5));
		if (pShowType) {
			final JLabel labType = new JLabel ("Type");
			add
			(labType);
			add(gLstTypes);
			gLstTypes.addItem(null);
			for (final Proxy.Type f : Proxy.Type.values()) { gLstTypes.addItem(f); }

		}
		add(new JLabel ("Host"));
		add(gTxtAddress);

		add(new JLabel ("Port"));
		add(gTxtPort);

		add(new JLabel ("Username"));
		add(gTxtUsername);

		add (new JLabel("Password"));
		add(gTxtPassword);

		final Box x = Box.createHorizontalBox();
		x.add(new JcCButton("System", e->gBtnRestoreSystemDefaults_Click()));
		x.add(new JcCButton("Initial", e->gBtnRestoreDefaults_Click()));
		x.add(Box.createHorizontalGlue());
		x.add(new JcCButton("Load", e->gBtnLoad_Click()));
		x.add(Box.createHorizontalStrut(10));
		x.add(new JcCButton("Save", e->gBtnSave_Click()));
		add(x, (new JcTL4Constr()).setColSpan(2));

		// Without initial credentials the text fields stay empty.
		if (mDefaultCredentials != null) {
			setCredentials(mDefaultCredentials);
		}
	}

	// CALLBACKS
	protected void this_resized() {
		// Right-aligns the check box 5 pixels from the panel's right edge at its preferred size,
		// with y at -4.
		gChkEnabled.setBounds(getWidth()-gChkEnabled.getPreferredSize().width-5, -4, gChkEnabled.getPreferredSize().width, gChkEnabled.getPreferredSize().height);
	}

	private void gChkEnabled_Clicked() {
		// Goes through the overridden setEnabled, which also switches every other child component.
		setEnabled(gChkEnabled.isSelected());
	}

	private void gBtnRestoreDefaults_Click() {
		// With null defaults, setCredentials resets the fields to DIRECT with empty text.
		setCredentials(mDefaultCredentials);
	}

	private void gBtnRestoreSystemDefaults_Click() {
		try {
			// Asks JcProxy for the proxies chosen for a fixed HTTP URI; the first entry with an
			// address is used.
			final List<Proxy> proxies = JcProxy.getProxies(new URI("http://google.de"));
			if (proxies == null || proxies.size() < 1) {
				JcUDialog.showWarning(this, "Could not find any system defined proxies!", "System Proxy Detection");
				return;
			}
			Proxy nonDirectProxy = null;
			for (final Proxy p : proxies) {
				// A null address marks a direct connection, so such entries are skipped.
				if (p.address() != null) {
					nonDirectProxy = p;
					break;
				}
			}
			if (nonDirectProxy == null) {
				JcUDialog.showWarning(this, "Could not find any system defined proxies!\nThe operating system suggests using the direct connection!", "System Proxy Detection");
				gLstTypes.setSelectedItem(Proxy.Type.DIRECT);
				gTxtAddress.setText("");
				gTxtPort.setText("0");
				return;

			}
			final Proxy p = nonDirectProxy;
			// Any address type other than InetSocketAddress raises ClassCastException, which the
			// catch below shows as an error.
			final InetSocketAddress a = (InetSocketAddress) p.address();
			gLstTypes.setSelectedItem(p.type());
			gTxtAddress.setText(a.getHostString());
			// getHostString gives the host as entered without a reverse lookup.
			gTxtPort.setText(a.getPort()+"");
		} catch (final Exception e) {
			JcUDialog.showError(this, e);
		}
	}

	private void gBtnLoad_Click() {
		// A failed load leaves the fields as they are instead of clearing them.
		final JcInternetCredentials c = JcInternetCredentials.load_noEx(mMasterClass, mConfigSaveTag);
		if (c != null) {
			setCredentials(c);
		}
	}

	/**
	 * A non-numeric port arrives as NumberFormatException from getCredentials_internal and is
	 * shown as a warning; other failures are shown as errors.
	 */
	private void gBtnSave_Click() {
		try {
			save();
		} catch (final NumberFormatException e) {
			JcUDialog.showWarning(this, e);
		} catch (final Exception e) {
			e.printStackTrace();
			JcUDialog.showError(this, e);
		}
	}

	// INTERNALS

	@Override
	public void setEnabled(boolean pArg0) {
		// Keeps the check box in step so isEnabled, which reads only the check box, agrees. The
		// check box itself is never disabled, so the user can turn the panel back on.
		gChkEnabled.setSelected(pArg0);
		super.setEnabled(pArg0);
		for (final Component c : getComponents()) {
			if (c != gChkEnabled) {
				c.setEnabled(pArg0);
			}
		}
	}

	@Override
	public boolean isEnabled() {
		return gChkEnabled.isSelected();
	}

	public void setCredentials(JcInternetCredentials pCredentials) {
		// A null argument resets the fields to DIRECT and empty text; a null stored password
		// clears the password field.
		gLstTypes.setSelectedItem(pCredentials == null ? Proxy.Type.DIRECT : pCredentials.mType);
		gTxtAddress	.setText (pCredentials == null ? "" : pCredentials.mHost);
		gTxtPort	.setText (pCredentials == null ? "" : pCredentials.mPort+"");
		gTxtUsername.setText (pCredentials == null ? "" : pCredentials.mUsername);
		gTxtPassword.setText (pCredentials == null || pCredentials.mUserPassword == null ? "" : JcConverter.Arrays.toString("", pCredentials.mUserPassword));
	}
	/**
	 * @return the credentials entered in the panel if the check box is selected,
	 * otherwise the default credentials
	 *
	 */
	public JcInternetCredentials getCredentials() {
		if (gChkEnabled.isSelected()) {
			return getCredentials_internal();
		} else {
			return mDefaultCredentials;
		}
	}
	/** directly generates credentials representing the config panel*/
	public JcInternetCredentials getCredentials_internal() {
		final Proxy.Type type = gLstTypes.getItemAt(gLstTypes.getSelectedIndex());
		final String address = gTxtAddress.getText();
		// An empty or non-numeric port such as "" or "80a" throws NumberFormatException here.
		final int port = Integer.parseInt(gTxtPort.getText());
		final String userName = gTxtUsername.getText();
		final char [] password = gTxtPassword.getPassword();
		return new JcInternetCredentials(type, address, port, userName, password);
	}

	public boolean save() {
		// Saves under this panel's master class and tag; when the check box is cleared this
		// re-saves the initial credentials.
		return getCredentials().save(mMasterClass, mConfigSaveTag);
	}

	/**
	 * Returns false, leaving the fields untouched, when the stored preferences cannot be read or
	 * parsed.
	 */
	public boolean load() {
		try {
			setCredentials(new JcInternetCredentials(mMasterClass, mConfigSaveTag));
			return true;
		} catch (final Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}

/*
 * Drives the proxy credential panel by clicking its buttons by label. It covers saving to and
 * loading from a user preferences node, warning about a bad port, and taking over the system
 * proxy. The first test uses a unique node and removes it at the end. It checks that the stored
 * password is neither plain text nor readable with another password. The second test installs its
 * own ProxySelector and afterwards restores it and the default Authenticator, since both are
 * JVM-wide.
 */
package jc.lib.io.net.auth;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.net.Authenticator;
import java.net.Authenticator.RequestorType;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import jc.lib.encryption.JcPasswordBasedEncryption;
import jc.lib.gui.window.WinDriver;
import jc.lib.io.net.sockets.proxy.JcProxy;
import jc.lib.lang.app.JcUApp;

class JcInternetCredentialConfigPanelTest {

	/**
	 * Finds a button whose text equals the label and clicks it; doClick returns after the button's
	 * action has run.
	 */
	private static void click(final Container pParent, final String pText) {
		WinDriver.find(pParent, AbstractButton.class, b -> pText.equals(b.getText())).doClick();
	}

	@Test
	void saveAndLoadThroughPreferences() throws Exception {
		// nanoTime makes the node name unique, so earlier runs cannot leave values in it.
		final String tag = "test" + System.nanoTime();
		final Preferences node = Preferences.userNodeForPackage(getClass()).node(tag);
		try {
			final JcInternetCredentials entered = new JcInternetCredentials(Proxy.Type.HTTP, "127.0.0.1", 3128, "user", "sécret".toCharArray());
			final JcInternetCredentialConfigPanel panel = new JcInternetCredentialConfigPanel(entered, null, null, getClass(), tag, true);
			click(panel, "Save");
			final String stored = node.get("userpassword", null);
			// The stored value must not hold the password as plain text.
			assertFalse(stored.contains("sécret"));
			// Decrypting with another password must fail, so the value cannot be read back with
			// just any password.
			assertThrows(Exception.class, () -> JcPasswordBasedEncryption.decryptPasswordToCharArray2("other user", stored));

			// Starts from the same settings without a password and then clears them, so only Load
			// can bring back the values checked below.
			final JcInternetCredentialConfigPanel loaded = new JcInternetCredentialConfigPanel(entered.cloneWithNewPassword(null), null, null, getClass(), tag, true);
			loaded.setCredentials(null);
			click(loaded, "Load");
			final JcInternetCredentials c = loaded.getCredentials();
			assertEquals(Proxy.Type.HTTP + " 127.0.0.1 3128 user", c.mType + " " + c.mHost + " " + c.mPort + " " + c.mUsername);
			assertArrayEquals("sécret".toCharArray(), c.mUserPassword);

			// a port with letters is warned of, also where no app is registered (this class has no @JcAppInfo)
			JcUApp.init();
			// Finds the port field by its current text and puts in a value with letters.
			WinDriver.find(loaded, JTextField.class, f -> "3128".equals(f.getText())).setText("80a");
			// Save runs on another thread because the modal warning would block the caller until
			// it is closed.
			final Thread save = new Thread(() -> click(loaded, "Save"));
			save.start();
			// Waits for a dialog with a label that quotes the bad input.
			final Window warning = WinDriver.waitFor(w -> w instanceof JDialog && WinDriver.find(w, JLabel.class, l -> l.getText().contains("\"80a\"")) != null);
			assertNotNull(warning);
			warning.dispose();
			// Disposing the warning lets the Save thread finish; the join is bounded to five
			// seconds.
			save.join(5000);
		} finally {
			node.removeNode();
		}
	}

	@Test
	void systemProxyTakesItsTypeAndGetsTheCredentialsAlone() throws Exception {
		final ProxySelector old = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() { // as a proxy set in the desktop's settings
			@Override
			public List<Proxy> select(final URI pUri) {
				// Every address gets the same HTTP proxy, left unresolved so no name lookup
				// happens.
				return List.of(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.lan", 3128)));
			}
			@Override
			public void connectFailed(final URI pUri, final SocketAddress pAddress, final IOException pE) {}
		});
		try {
			final JcInternetCredentialConfigPanel panel = new JcInternetCredentialConfigPanel(new JcInternetCredentials(Proxy.Type.DIRECT, "", 0, "user", "pw".toCharArray()), null, null, getClass(), "unused", true);
			// System copies the type, host and port of the proxy the selector returns, and the
			// user name stays.
			click(panel, "System");
			final JcInternetCredentials c = panel.getCredentials();
			assertEquals("HTTP proxy.lan 3128", c.mType + " " + c.mHost + " " + c.mPort);

			// createProxy must run before the requests below, which go to the default
			// Authenticator.
			c.createProxy();
			assertEquals("user", Authenticator.requestPasswordAuthentication("proxy.lan", null, 3128, "http", "r", "Basic", null, RequestorType.PROXY).getUserName());
			// A request for a server gets null, so the proxy password is answered only for the
			// proxy itself.
			assertNull(Authenticator.requestPasswordAuthentication("server.example", null, 80, "http", "r", "Basic", null, RequestorType.SERVER)); // a server behind it
		} finally {
			ProxySelector.setDefault(old);
			Authenticator.setDefault(null);
		}
	}

	@Test
	void systemProxyList() {
		assertFalse(JcProxy.getProxies(URI.create("http://127.0.0.1/")).isEmpty()); // [DIRECT] without a system proxy
	}
}

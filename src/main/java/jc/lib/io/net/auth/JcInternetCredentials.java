/*
 * Value object for a proxy connection and its login, held in final fields and storable in Java
 * Preferences under a tag node below a class's package node. The password is stored only
 * encrypted, with the username passed to both encryption and decryption, so the two are saved and
 * loaded together. createProxy turns the values into a java.net.Proxy. When a username and
 * password are present, it also installs a JVM-wide Authenticator that answers only proxy requests
 * for this host and port.
 */
package jc.lib.io.net.auth;

import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.util.prefs.Preferences;

import jc.lib.encryption.JcPasswordBasedEncryption;
import jc.lib.lang.string.JcUString;
import jc.lib.lang.variable.JcUArray;

public class JcInternetCredentials {

	public final Proxy.Type mType;
	public final String mHost;
	public final int mPort;
	public final String mUsername;
	public final char[] mUserPassword;

	private final Class<?> mMasterClass;
	private final String mPrefSubId;

	/**loads the credentials stored under the given tag, returns null if loading fails*/
	public static JcInternetCredentials load_noEx(Class<?> pMasterClass, String pPrefSubId) {
		// Any failure, such as a malformed stored type or port, becomes null.
		try {
			return new JcInternetCredentials(pMasterClass, pPrefSubId);
		} catch (final Exception e1) {
			return null;
		}
	}

	/**master class and tag may be null, then the instance contains only data*/
	private JcInternetCredentials(Class<?> pMasterClass, String pPrefSubId, Proxy.Type pType, String pHost, int pPort, String pUsername, char[] pPassword) {
		this.mMasterClass = pMasterClass;
		this.mPrefSubId = pPrefSubId;

		this.mType = pType;
		this.mHost = pHost;
		this.mPort = pPort;
		this.mUsername = pUsername;
		this.mUserPassword = pPassword;
	}
	public JcInternetCredentials(Proxy.Type pType, String pHost, int pPort, String pUsername, char[] pPassword) {
		this(null, null, pType, pHost, pPort, pUsername, pPassword);
	}

	/**
	 * Missing keys fall back to defaults: DIRECT type, port 80, username anonymous, and a null
	 * password when none is stored; a stored type or port that does not parse throws.
	 */
	public JcInternetCredentials(Class<?> pMasterClass, String pPrefSubId) throws Exception {
		this.mMasterClass = pMasterClass;
		this.mPrefSubId = pPrefSubId;

		// node() creates the node if it is absent, so a tag that was never saved yields all
		// defaults instead of failing.
		final Preferences p = Preferences.userNodeForPackage(mMasterClass).node(pPrefSubId);
		this.mType = Proxy.Type.valueOf(p.get("type", Proxy.Type.DIRECT.name()));
		this.mHost = p.get("address", "host.example");
		this.mPort = Integer.parseInt(p.get("port", "80"));
		this.mUsername = p.get("username", "anonymous");
		final String encpw = p.get("userpassword", null);
		// Decryption is given the loaded username, matching the username passed to encryption in
		// save.
		this.mUserPassword = encpw == null ? null : JcPasswordBasedEncryption.decryptPasswordToCharArray2(mUsername, encpw);
	}
	public boolean save(Class<?> pMasterClass, String pPrefSubId) {
		if (pMasterClass == null)
			throw new IllegalArgumentException("Parameter pMasterClass must not be null!");
		try {
			final Preferences	p = Preferences.userNodeForPackage(pMasterClass).node(pPrefSubId);
			p.put	("type", mType.name());
			p.put	("address", mHost);
			p.putInt	("port", mPort);
			p.put	("username", mUsername);
			p.put	("userpassword", JcPasswordBasedEncryption.encryptPasswordToString2(mUsername, mUserPassword));
			return true;
		} catch (final Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Data-only instances have a null master class, so this throws IllegalArgumentException for
	 * them.
	 */
	public boolean save() {
		return save(mMasterClass, mPrefSubId);
	}

	//CREATORS

	/**Creates a copy of these credentials with a different password*/
	public JcInternetCredentials cloneWithNewPassword(char [] pNewPassword) {
		// The copy has no master class or tag, so its no-argument save throws; the new password
		// array is kept as given, not copied.
		return new JcInternetCredentials(mType, mHost, mPort, mUsername, pNewPassword);
	}

	public Proxy createProxy() {
		// new Proxy rejects type DIRECT together with an address, so DIRECT credentials throw
		// IllegalArgumentException here.
		final InetSocketAddress sa = new InetSocketAddress(mHost, mPort);
		final Proxy ret = new Proxy(mType, sa);
		if (JcUString.isValid(mUsername) && JcUArray.isValid(mUserPassword)) {
			final Authenticator auth = new Authenticator() {
				@Override
				protected PasswordAuthentication getPasswordAuthentication() {
					final boolean toProxy = getRequestorType() == RequestorType.PROXY || "SOCKS5".equals(getRequestingProtocol()); // SOCKS asks as SERVER
					// Returning null declines the request, so these credentials are given only to
					// their own host and port; the host match ignores case.
					if (!toProxy || !mHost.equalsIgnoreCase(getRequestingHost()) || getRequestingPort() != mPort) return null;
					return new PasswordAuthentication(mUsername, mUserPassword);
				}
			};
			// setDefault replaces any earlier default Authenticator for the whole JVM, so the last
			// createProxy call with credentials wins.
			Authenticator.setDefault(auth);
		}
		return ret;
	}
}

package jc.lib.io.net.sockets.server;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;

public class JcUSslServerSocketFactory {

	/**
	 * The same empty password stores the key entry and unlocks it in kmf.init. Both uses must
	 * match.
	 */
	public static final char[] passChars = {};

	public static void main(final String... args) throws NoSuchAlgorithmException {
		printSupportedProtocols();
	}

	public static void printSupportedProtocols() throws NoSuchAlgorithmException {
		final String[] list = SSLContext.getDefault().getSupportedSSLParameters().getProtocols();

		System.out.println("Supported SSL Protocols:");
		for (final String protocol : list) {
			System.out.println("\t" + protocol);
		}
	}

	public static SSLServerSocketFactory createServerSocketFactory(final String pSslProtocolVersion, final PrivateKey pPrivateKey, final X509Certificate... pCertificates) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException, UnrecoverableKeyException, KeyManagementException {

		// ks
		final KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
		// Loading with null creates an empty in-memory store, which must happen before any entry
		// is set.
		ks.load(null, null);
		// pCertificates is the chain for the private key with the leaf first. An empty array fails
		// here or at pCertificates[0].
		ks.setKeyEntry("test_key", pPrivateKey, passChars, pCertificates);
		// The leaf certificate is also stored as a trusted entry under several host aliases.
		ks.setCertificateEntry("localhost", pCertificates[0]);
		ks.setCertificateEntry("127.0.0.1", pCertificates[0]);
		ks.setCertificateEntry("server-one.example", pCertificates[0]);
		ks.setCertificateEntry("server-two.example", pCertificates[0]);

		// kmf
		final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, passChars);

		// jtm
		final JcSslTrustManager myTrustManager = new JcSslTrustManager(pCertificates);

		// sc
		final SSLContext ctx = SSLContext.getInstance(pSslProtocolVersion);
		// Peers are checked by JcSslTrustManager against pCertificates. A null SecureRandom
		// selects the default source.
		ctx.init(kmf.getKeyManagers(), new JcSslTrustManager[] { myTrustManager }, null);

		// jussf
		return ctx.getServerSocketFactory();
	}

	public static SSLSocketFactory createSocketFactory(final String pSslProtocolVersion, final PublicKey pPublicKey, final X509Certificate... pCertificates) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException, UnrecoverableKeyException, KeyManagementException {

		//ks
		final KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
		ks.load(null, null);
		// The store holds only certificate entries, so the key managers have no key to present as
		// a client.
		ks.setCertificateEntry("localhost", pCertificates[0]);
		ks.setCertificateEntry("127.0.0.1", pCertificates[0]);
		ks.setCertificateEntry("server-one.example", pCertificates[0]);
		ks.setCertificateEntry("server-two.example", pCertificates[0]);

		//kmf
		final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, passChars);

		// jtm
		final JcSslTrustManager myTrustManager = new JcSslTrustManager(pCertificates);

		//sc
		final SSLContext ctx = SSLContext.getInstance(pSslProtocolVersion);
		ctx.init(kmf.getKeyManagers(), new JcSslTrustManager[] { myTrustManager }, null);

		//jussf
		return ctx.getSocketFactory();
	}
}

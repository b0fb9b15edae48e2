package jc.lib.io.net.sockets.server;

import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Date;

import sun.security.tools.keytool.CertAndKeyGen;
import sun.security.x509.X500Name;

/**
 * Generates a self-signed RSA key pair and writes the key and certificate into a JKS keystore
 * file.
 */
public class UseKeyTool {
	private static final int keysize = 4096;
	private static final String commonName = "server-two.example";
	private static final String organizationalUnit = "IT";
	private static final String organization = "test";
	private static final String city = "test";
	private static final String state = "test";
	private static final String country = "DE";
	private static final long validityDays = 1096;
	private static final String alias = "tomcat";
	private static final char[] keyPass = "changeit".toCharArray();

	public static void main(final String[] args) throws Exception {
		final KeyStore keyStore = KeyStore.getInstance("JKS");
		keyStore.load(null, null);

		// A null provider lets the default provider be chosen. Certificates are signed with
		// SHA1WithRSA.
		final CertAndKeyGen keypair = new CertAndKeyGen("RSA", "SHA1WithRSA", null);

		// Generate the keypair with the given key size and private key algorithm.
		keypair.generate(keysize);

		// Get the private key.
		final PrivateKey privKey = keypair.getPrivateKey();

		// Generate the self-signed certificate.
		final X509Certificate[] chain = new X509Certificate[1];
		final X500Name x500Name = new X500Name(commonName, organizationalUnit, organization, city, state, country);

		// Set the certificate validity
		chain[0] = keypair.getSelfCertificate(x500Name, new Date(), validityDays * 24 * 60 * 60);

		// Save
		keyStore.setKeyEntry(alias, privKey, keyPass, chain);
		// Writes to a fixed path and replaces any existing file there.
		try (FileOutputStream fos = new FileOutputStream("D:\\mykeystore");) {
			// The store password is the same as the key entry password.
			keyStore.store(fos, keyPass);
		}

		System.out.println("Done.");
	}
}

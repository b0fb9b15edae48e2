/*
 * Tests TLS sockets built from a key pair: a handshake on loopback, a trust manager refusing an
 * empty chain and an expired certificate, and server sockets built from a map of port to mode. The
 * key and certificate come from a key store that UseKeyTool writes and that is deleted right after
 * loading. The expired certificate is made with JDK-internal keytool classes, so the test needs
 * access to sun.security packages. The last test orders the map so the free port is bound before
 * the busy one, then checks that the free port is released when binding fails.
 */
package jc.lib.io.net.sockets.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.jupiter.api.Test;

import jc.lib.collection.map.JcHashMap;
import sun.security.tools.keytool.CertAndKeyGen;
import sun.security.x509.X500Name;

class JcUSslServerSocketFactoryTest {

	@Test
	void handshakeWithOwnCertificate() throws Exception {
		final File store = new File("D:\\mykeystore"); // where UseKeyTool writes (in the working directory on Linux)
		final KeyStore ks = KeyStore.getInstance("JKS");
		try {
			// UseKeyTool writes the store file, which is deleted in finally even when loading
			// fails.
			UseKeyTool.main(new String[0]);
			try (FileInputStream in = new FileInputStream(store)) {
				ks.load(in, "changeit".toCharArray());
			}
		} finally {
			store.delete();
		}
		// The key and certificate are read under the alias tomcat with the store's password.
		final PrivateKey key = (PrivateKey) ks.getKey("tomcat", "changeit".toCharArray());
		final X509Certificate cert = (X509Certificate) ks.getCertificate("tomcat");

		// Port 0 with a backlog of one on loopback: the system picks a free port, which the client
		// reads back.
		try (SSLServerSocket ss = (SSLServerSocket) JcUSslServerSocketFactory.createServerSocketFactory("TLSv1.3", key, cert).createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// accept blocks, so it runs on the common pool while the client connects; errors come
			// back as text so the assertion shows them.
			final CompletableFuture<String> received = CompletableFuture.supplyAsync(() -> {
				try (SSLSocket s = (SSLSocket) ss.accept()) {
					return new BufferedReader(new InputStreamReader(s.getInputStream())).readLine() + " " + s.getSession().getProtocol();
				} catch (final Exception e) {
					return e.toString();
				}
			});
			// The client factory is built from the server's own certificate and public key.
			try (SSLSocket c = (SSLSocket) JcUSslServerSocketFactory.createSocketFactory("TLSv1.3", cert.getPublicKey(), cert).createSocket("127.0.0.1", ss.getLocalPort())) {
				c.getOutputStream().write("hello tls\n".getBytes());
				c.getOutputStream().flush();
				// The line plus the negotiated protocol, so one check covers both the data and the
				// TLS version.
				assertEquals("hello tls TLSv1.3", received.get());
			}
		}
		// An empty chain gives nothing to check and must be refused.
		assertThrows(CertificateException.class, () -> new JcSslTrustManager(cert).checkServerTrusted(new X509Certificate[0], "RSA"));
	}

	@Test
	void expiredCertificateIsRefused() throws Exception {
		final CertAndKeyGen g = new CertAndKeyGen("RSA", "SHA256WithRSA");
		g.generate(2048);
		// It starts three days back and lasts 86400 s, so it ran out two days ago.
		final X509Certificate expired = g.getSelfCertificate(new X500Name("CN=old"), new Date(System.currentTimeMillis() - 3 * 86400000L), 86400); // valid for one day, three days ago
		assertThrows(CertificateExpiredException.class, () -> new JcSslTrustManager(expired).checkServerTrusted(new X509Certificate[] { expired }, "RSA"));
	}

	@Test
	void serverSocketsAreHandedBackOrClosed() throws Exception {
		final JcHashMap<Integer, JcEServerSocketMode> m = new JcHashMap<>();
		m.put(0, JcEServerSocketMode.SSL_FULL_ENC_AUTH);
		// build returns sockets by port; the full encryption mode demands client certificates.
		try (SSLServerSocket s = (SSLServerSocket) JcServerSocketConfig.build(m).get(0)) {
			assertTrue(s.getNeedClientAuth());
		}
		try (ServerSocket busy = new ServerSocket(0)) {
			int free;
			do { // the free port is bound first, then the busy one fails
				m.clear();
				// Opens and closes a socket on port 0 only to learn a port that is free at this
				// moment.
				try (ServerSocket s = new ServerSocket(0)) {
					free = s.getLocalPort();
				}
				m.put(free, JcEServerSocketMode.NORMAL);
				m.put(busy.getLocalPort(), JcEServerSocketMode.NORMAL);
			} while (m.keySet().iterator().next() != free);
			// Binding the busy port makes build throw BindException.
			assertThrows(BindException.class, () -> JcServerSocketConfig.build(m));
			// Binding the free port again works only if build closed the socket it had already
			// opened.
			new ServerSocket(free).close(); // not left bound
		}
	}
}

package jc.lib.io.net.sockets.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.CompletableFuture;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.jupiter.api.Test;

class JcUSslServerSocketFactoryTest {

	@Test
	void handshakeWithOwnCertificate() throws Exception {
		final File store = new File("D:\\mykeystore"); // where UseKeyTool writes (in the working directory on Linux)
		final KeyStore ks = KeyStore.getInstance("JKS");
		try {
			UseKeyTool.main(new String[0]);
			try (FileInputStream in = new FileInputStream(store)) {
				ks.load(in, "changeit".toCharArray());
			}
		} finally {
			store.delete();
		}
		final PrivateKey key = (PrivateKey) ks.getKey("tomcat", "changeit".toCharArray());
		final X509Certificate cert = (X509Certificate) ks.getCertificate("tomcat");

		try (SSLServerSocket ss = (SSLServerSocket) JcUSslServerSocketFactory.createServerSocketFactory("TLSv1.3", key, cert).createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			final CompletableFuture<String> received = CompletableFuture.supplyAsync(() -> {
				try (SSLSocket s = (SSLSocket) ss.accept()) {
					return new BufferedReader(new InputStreamReader(s.getInputStream())).readLine() + " " + s.getSession().getProtocol();
				} catch (final Exception e) {
					return e.toString();
				}
			});
			try (SSLSocket c = (SSLSocket) JcUSslServerSocketFactory.createSocketFactory("TLSv1.3", cert.getPublicKey(), cert).createSocket("127.0.0.1", ss.getLocalPort())) {
				c.getOutputStream().write("hello tls\n".getBytes());
				c.getOutputStream().flush();
				assertEquals("hello tls TLSv1.3", received.get());
			}
		}
		assertThrows(CertificateException.class, () -> new JcSslTrustManager(cert).checkServerTrusted(new X509Certificate[0], "RSA"));
	}
}

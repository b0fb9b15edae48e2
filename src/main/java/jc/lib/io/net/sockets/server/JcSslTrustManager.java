package jc.lib.io.net.sockets.server;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import sun.security.validator.ValidatorException;

public class JcSslTrustManager implements X509TrustManager {
	private final X509Certificate[] mCerts;

	public JcSslTrustManager(final X509Certificate... pCerts) {
		this.mCerts = pCerts;
	}

	@Override
	public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
		System.out.println("JcSslTrustManager.checkClientTrusted()");
		checkChain(chain);
	}

	@Override
	public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
		System.out.println("JcSslTrustManager.checkServerTrusted()");
		checkChain(chain);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return this.mCerts;
	}

	/**
	 * Walks the chain from the first entry upward and accepts at the first link that equals a
	 * known certificate or is signed by one. It only moves on if the current link is signed by the
	 * next one. A null, empty or broken chain ends in the exception.
	 */
	private void checkChain(final X509Certificate[] pChain) throws CertificateException {
		if (pChain != null) {
			for (int i = 0; i < pChain.length; i++) {
				final X509Certificate rc = pChain[i];
				// A null entry ends the walk as if the chain ran out.
				if (rc == null) break;
				rc.checkValidity(); // expired or not yet valid
				for (final X509Certificate lc : this.mCerts) {
					if (rc.equals(lc)) {
						return; // cert found
					}
				}
				for (final X509Certificate lc : this.mCerts) {
					if (isSignedBy(rc, lc)) {
						return; // issued by known cert
					}
				}
				// every link of the chain must be issued by the next one
				if (i + 1 >= pChain.length || !isSignedBy(rc, pChain[i + 1])) break;
			}
		}
		throw new ValidatorException("No trusted certificate found");
	}

	private static boolean isSignedBy(final X509Certificate pCert, final X509Certificate pIssuer) {
		if (pCert == null || pIssuer == null) return false;
		// The issuer name must match before the signature is checked. Any exception from verify
		// counts as not signed.
		if (!pCert.getIssuerX500Principal().equals(pIssuer.getSubjectX500Principal())) return false;
		try {
			pCert.verify(pIssuer.getPublicKey());
			return true;
		} catch (final Exception e) {
			return false;
		}
	}
}

package jc.lib.io.net.sockets.server;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.function.Predicate;

import jc.lib.io.stream.JcUInputStream;
import jc.lib.lang.string.JcUString;
import jc.lib.lang.string.JcUStringFilter;

public class JcUCertificate {
	private JcUCertificate() {}

	// file loading
	public static byte[] loadBytesAndDecode(final InputStream pIS) throws Exception {
		final byte[] rawBytes = JcUInputStream.readAllBytes(pIS);
		return getBase64DecodedBytes(rawBytes);
	}

	/**
	 * Returns null for null or empty input. If the first and last non-blank lines are both
	 * "---...---" wrappers, the lines in between are joined and Base64-decoded. Otherwise the
	 * input is returned unchanged as raw bytes.
	 */
	public static byte[] getBase64DecodedBytes(final byte[] pOriginalBytes) {
		if (pOriginalBytes == null || pOriginalBytes.length < 1) return null;
		// Decodes with the platform default charset.
		final String s = new String(pOriginalBytes);
		final String[] rawLines = JcUString.toLines(s);
		final String[] cleanLines = JcUStringFilter.filter(rawLines, JcUStringFilter.FILTER_TRIM_EMPTY);
		final Predicate<String> isWrapperLine = p -> p.startsWith("---") && p.endsWith("---");
		final boolean contains2Wrappers = isWrapperLine.test(cleanLines[0]) && isWrapperLine.test(cleanLines[cleanLines.length - 1]); // 2 times "---" at start and end?
		if (contains2Wrappers) {
			// The Base64 decoder rejects '-', so the wrapper lines must not reach the joined text.
			final String[] filteredLines = JcUStringFilter.filter(cleanLines, p -> p.startsWith("---") && p.endsWith("---"));
			final String rawBase64 = JcUString.merge(filteredLines, false);
			return Base64.getDecoder().decode(rawBase64);
		}
		return pOriginalBytes;
	}

	// Key loading
	public static PrivateKey loadPrivateKey(final Class<?> pBaseClass, final String pResourceName) throws Exception {
		// The resource name is resolved relative to the package of pBaseClass unless it starts
		// with '/'.
		try (InputStream is = pBaseClass.getResourceAsStream(pResourceName);) {
			final byte[] keyBytes = loadBytesAndDecode(is);
			// Expects an unencrypted PKCS#8 RSA key.
			final PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
			final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePrivate(keySpec);
		} catch (final Exception e) {
			final String fileEncryptedErrorText = "java.security.spec.InvalidKeySpecException: java.security.InvalidKeyException: IOException : DER input, Integer tag error";
			// Compares the full exception text, so any other wording skips the hint. The exception
			// is rethrown either way.
			if (fileEncryptedErrorText.equals(e.toString())) {
				System.err.println("ERROR: When exporting your pkcs8 file, you encrypted it. Please export without encryption!");
			}
			throw e;
		}
	}

	public static PublicKey loadPublicKey(final Class<?> pBaseClass, final String pResourceName) throws Exception {
		try (InputStream is = pBaseClass.getResourceAsStream(pResourceName);) {
			final byte[] keyBytes = loadBytesAndDecode(is);
			// Expects an X.509 SubjectPublicKeyInfo RSA key.
			final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
			final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return keyFactory.generatePublic(keySpec);
		} catch (final Exception e) {
			final String fileEncryptedErrorText = "java.security.spec.InvalidKeySpecException: java.security.InvalidKeyException: IOException : DER input, Integer tag error";
			if (fileEncryptedErrorText.equals(e.toString())) {
				System.err.println("ERROR: When exporting your pub file, you encrypted it. Please export without encryption!");
			}
			throw e;
		}
	}

	// Certificate loading
	public static Certificate loadCertificate(final Class<?> pBaseClass, final String pResourceName) throws CertificateException, IOException {
		try (InputStream is = pBaseClass.getResourceAsStream(pResourceName);) {
			final CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			// CertificateFactory reads both DER and PEM text itself, so no Base64 step is done
			// here.
			return certFactory.generateCertificate(is);
		}
	}
}

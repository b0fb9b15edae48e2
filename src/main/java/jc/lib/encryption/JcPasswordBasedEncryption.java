/*
 * Both directions build their cipher through createCipher, so decryption derives the same key only
 * from the same key text and the salt stored in the message prefix. Every encryption draws a fresh
 * salt and IV, so equal passwords give different outputs. Decryption cuts the decoded bytes at the
 * fixed offsets SALT_LENGTH and SALT_LENGTH + IV_LENGTH.
 */
package jc.lib.encryption;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts a password with a key text (AES-GCM, key from PBKDF2); the result is Base64 of salt, IV and cipher text. */
public class JcPasswordBasedEncryption {
	private JcPasswordBasedEncryption() {}

	private static final int	SALT_LENGTH	= 16;
	private static final int	IV_LENGTH	= 12;

	public static String encryptPasswordToString2(final String pKey, final char[] pPassword) throws GeneralSecurityException {
		final SecureRandom r = new SecureRandom();
		final byte[] salt = new byte[SALT_LENGTH];
		final byte[] iv = new byte[IV_LENGTH];
		r.nextBytes(salt);
		r.nextBytes(iv);
		final ByteBuffer plain = StandardCharsets.UTF_8.encode(CharBuffer.wrap(pPassword));
		// The encoder's backing array can be longer than the encoded text, so only the bytes up to
		// limit are encrypted.
		final byte[] enc = createCipher(Cipher.ENCRYPT_MODE, pKey, salt, iv).doFinal(Arrays.copyOf(plain.array(), plain.limit()));
		// Layout example: a 5-byte password gives 5 + 16 tag bytes = 21 cipher bytes, so all holds
		// 16 + 12 + 21 = 49 bytes.
		final byte[] all = new byte[SALT_LENGTH + IV_LENGTH + enc.length];
		System.arraycopy(salt, 0, all, 0, SALT_LENGTH);
		System.arraycopy(iv, 0, all, SALT_LENGTH, IV_LENGTH);
		System.arraycopy(enc, 0, all, SALT_LENGTH + IV_LENGTH, enc.length);
		return Base64.getEncoder().encodeToString(all);
	}

	public static char[] decryptPasswordToCharArray2(final String pKey, final String pEncrypted) throws GeneralSecurityException {
		final byte[] all = Base64.getDecoder().decode(pEncrypted);
		final byte[] salt = Arrays.copyOfRange(all, 0, SALT_LENGTH);
		final byte[] iv = Arrays.copyOfRange(all, SALT_LENGTH, SALT_LENGTH + IV_LENGTH);
		// GCM checks the tag here; a wrong key text or altered data throws AEADBadTagException,
		// which is a GeneralSecurityException.
		final byte[] plain = createCipher(Cipher.DECRYPT_MODE, pKey, salt, iv).doFinal(all, SALT_LENGTH + IV_LENGTH, all.length - SALT_LENGTH - IV_LENGTH);
		final CharBuffer chars = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(plain));
		// The decoded buffer may have spare capacity, so the chars are cut to limit.
		return Arrays.copyOf(chars.array(), chars.limit());
	}

	private static Cipher createCipher(final int pMode, final String pKey, final byte[] pSalt, final byte[] pIV) throws GeneralSecurityException {
		// Uses 65536 PBKDF2 iterations and a 128-bit derived key, which gives AES-128.
		final PBEKeySpec spec = new PBEKeySpec(pKey.toCharArray(), pSalt, 65536, 128);
		final byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
		final Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		// A tag length of 128 bits adds 16 bytes to each cipher text.
		c.init(pMode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, pIV));
		return c;
	}
}

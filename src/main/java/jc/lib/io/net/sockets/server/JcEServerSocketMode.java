/*
 * Enumerates three server socket modes: NORMAL and two SSL variants.
 */
package jc.lib.io.net.sockets.server;

public enum JcEServerSocketMode {
	NORMAL, SSL_ENCRYPTED_ONLY, SSL_FULL_ENC_AUTH
}

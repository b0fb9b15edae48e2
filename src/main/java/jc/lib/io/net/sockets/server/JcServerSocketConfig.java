package jc.lib.io.net.sockets.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

import jc.lib.collection.map.JcHashMap;

class JcServerSocketConfig {
	public JcServerSocketConfig() {



	}

	/** @return the bound server socket of each port; if one port fails, those already bound are closed */
	static JcHashMap<Integer, ServerSocket> build(JcHashMap<Integer, JcEServerSocketMode> pPort2Mode) throws IOException {

		JcHashMap<Integer, ServerSocket> port2ssocket = new JcHashMap<>();

		try {
			for (final Map.Entry<Integer, JcEServerSocketMode> e : pPort2Mode.entrySet()) {
				final ServerSocket ss = createServerSocket(e.getKey(), e.getValue());
				port2ssocket.put(e.getKey(), ss);
			}
		} catch (final IOException | RuntimeException e) {
			// If any port fails, the sockets already bound are closed before rethrowing so their
			// ports are released. The socket whose creation threw was never added to the map.
			for (final ServerSocket ss : port2ssocket.values()) ss.close();
			throw e;
		}

		return port2ssocket;
	}

	private static ServerSocket createServerSocket(final int pPort, final JcEServerSocketMode pSocketMode) throws IOException {
		switch (pSocketMode) {
			case SSL_ENCRYPTED_ONLY:
			case SSL_FULL_ENC_AUTH:

				final SSLServerSocket socket = (SSLServerSocket) SSLServerSocketFactory.getDefault().createServerSocket(pPort);
				// Only SSL_FULL_ENC_AUTH requires a client certificate. SSL_ENCRYPTED_ONLY
				// encrypts without asking for one.
				socket.setNeedClientAuth(pSocketMode == JcEServerSocketMode.SSL_FULL_ENC_AUTH);

				return socket;
			case NORMAL:
			// Any mode not listed above gets a plain, unencrypted socket.
			default:
				return new ServerSocket(pPort);
		}
	}
}

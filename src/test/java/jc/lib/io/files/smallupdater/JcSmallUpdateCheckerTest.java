/*
 * Runs a small HTTP server on a free loopback port that serves a version text, and checks that the
 * update check reports only a published version above the registered one. The served text is
 * swapped through an AtomicReference between calls. A trailing newline is dropped from the answer,
 * and an unreachable server or a null base address gives null instead of an exception.
 */
package jc.lib.io.files.smallupdater;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** The viewer's update check at start, against a local stand-in of the update server. */
class JcSmallUpdateCheckerTest {

	@Test
	void announcesOnlyANewerPublishedVersion() throws Exception {
		Class.forName("jc.pictser.v4.JcPicster4"); // registers the app, version 4.5.19
		final AtomicReference<String> published = new AtomicReference<>();
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The body is read anew at each request, so every later set call changes the next answer.
		server.createContext("/JCPicster4.version", x -> {
			final byte[] body = published.get().getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		// Port 0 asked the system for a free port, which is read back here to build the base
		// address.
		final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		try {
			published.set("4.5.20\n");
			// 4.5.20 is one patch step above the registered version, so it is announced without
			// its newline.
			assertEquals("4.5.20", JcSmallUpdateChecker.getNewerVersion(url));
			published.set("4.6.0");
			assertEquals("4.6.0", JcSmallUpdateChecker.getNewerVersion(url));
			published.set("4.5.19");
			// An equal version and an older one both give null.
			assertNull(JcSmallUpdateChecker.getNewerVersion(url));
			published.set("4.4.99");
			assertNull(JcSmallUpdateChecker.getNewerVersion(url));
		} finally {
			server.stop(0);
		}
		assertNull(JcSmallUpdateChecker.getNewerVersion(url), "server gone: the start goes on");
		assertNull(JcSmallUpdateChecker.getNewerVersion(null));
	}
}

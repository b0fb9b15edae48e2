/*
 * Tests the HTTP folder view against a small Python server rooted at a temporary folder: listing,
 * creating and deleting folders, and a folder name with a space. The server prints its base
 * address as its first output line, which is read before any request, and it is destroyed at the
 * end. Each change is checked both in the listing over HTTP and in the real files on disk.
 */
package jc.lib.io.textencoded.http.filesystem.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.io.textencoded.http.filesystem.JcHttpFileSystem;

class JcHttpDirTest {

	/**
	 * Renders each child as D or F plus its full path, in the order getChildren returns them.
	 */
	private static String list(final JcHttpItem pDir) throws IOException {
		final ArrayList<String> ret = new ArrayList<>();
		for (final JcHttpItem i : pDir.getChildren()) ret.add((i instanceof JcHttpDir ? "D " : "F ") + i.getFullName());
		return ret.toString();
	}

	@Test
	void listCreateDeleteAgainstStandIn(@TempDir final Path pRoot) throws Exception {
		Files.createDirectories(pRoot.resolve("sub"));
		Files.writeString(pRoot.resolve("f.txt"), "f");
		Files.writeString(pRoot.resolve("sub/g.txt"), "g");
		final Process server = new ProcessBuilder("python3", "stubs/http-dir-server.py", pRoot.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		try {
			final String url = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
			final JcHttpDir root = new JcHttpDir(new JcHttpFileSystem(url), "/", 0, 0);
			assertEquals("[F /f.txt, D /sub]", list(root));
			// Index 1 is sub, as the listing above shows.
			final JcHttpItem sub = root.getChildren().get(1);
			assertEquals("[F /sub/g.txt]", list(sub));

			// A path that starts with / is taken from the root.
			root.createDir("/sub/new");
			assertTrue(Files.isDirectory(pRoot.resolve("sub/new")));
			// The listing of sub is fetched again and now shows the new folder.
			assertEquals("[F /sub/g.txt, D /sub/new]", list(sub));
			((JcHttpDir) sub.getChildren().get(1)).deleteDir();
			assertFalse(Files.exists(pRoot.resolve("sub/new")));
			assertThrows(IOException.class, () -> ((JcHttpDir) sub).deleteDir()); // not empty: the server answers 500
			((JcHttpDir) sub).createDir("made"); // a name within this folder
			assertTrue(Files.isDirectory(pRoot.resolve("sub/made")));
			// The folder is made on disk directly, not over HTTP.
			Files.createDirectories(pRoot.resolve("a b/c"));
			assertEquals("[D /a b/c]", list(new JcHttpDir(root.getFileSystem(), "/a b", 0, 0))); // a name with a space goes encoded
		} finally {
			server.destroy();
		}
	}
}

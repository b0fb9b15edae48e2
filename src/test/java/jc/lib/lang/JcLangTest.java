/*
 * Exercises small language helpers: timed calls, reflective toString and null-aware comparison,
 * enum lookup by position, id or name, and path joining, directory walking and zip access. Each
 * test builds its own inputs, and only pathHelpers uses the temporary directory that JUnit
 * supplies.
 */
package jc.lib.lang;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileOutputStream;
import java.nio.file.FileSystem;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.TimeoutException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.java.JcResolvableEnumIf;
import jc.lib.java.lang.exceptions.clientside.entity.JcXEntityNotFoundException;

class JcLangTest {

	/**
	 * Ids 10 and 20 differ from the ordinals 0 and 1, so the tests can tell lookup by position
	 * from lookup by id.
	 */
	enum Answer implements JcResolvableEnumIf {
		YES(10), NO(20);
		private final int mId;
		Answer(final int pId) { mId = pId; }
		@Override public int getId() { return mId; }
	}

	/**
	 * Self-typed link, used to build a cycle for the introspection test.
	 */
	static class Node {
		Node mNext;
	}

	@Test
	void runWithTimeout() throws Exception {
		assertEquals("in time", JcUTimeout.run(2000, () -> "in time"));
		// The static run throws TimeoutException once the 100 ms limit passes.
		assertThrows(TimeoutException.class, () -> JcUTimeout.run(100, () -> { Thread.sleep(2000); return "late"; }));
		// The manager's run returns the given default instead of throwing when the limit passes.
		assertEquals("dflt", new JcTimeoutManager().run(100, () -> { Thread.sleep(2000); return "late"; }, "dflt"));
	}

	@Test
	void objectHelpers() throws Exception {
		// At depth 0 the field b shows its nested object only as the placeholder {B}; the replace
		// strips the nested class prefix so the expected text stays short.
		assertEquals("JcUObject$A[b=[{JcUObject$B}]]".replace("JcUObject$", ""), JcUObject.toString_introspect(new JcUObject.A(), 0));
		final String full = JcUObject.toString_introspect(new JcUObject.A(), -1);
		assertTrue(full.contains("bier=\"Schnaps!\"") && full.contains("inB=[0]"), full);
		// Depth 1 stops before the nested field that holds the Schnaps text, while depth -1 goes
		// all the way down.
		assertFalse(JcUObject.toString_introspect(new JcUObject.A(), 1).contains("Schnaps"));
		// For single values, null sorts first: null against a gives -1, and two nulls are equal.
		assertEquals(-1, JcUObject.compareTo(null, "a"));
		assertEquals(1, JcUObject.compareTo("a", null));
		assertEquals(0, JcUObject.compareTo((String) null, null));
		assertFalse(JcUObject.isValid(""));
		assertTrue(JcUObject.isValid("x"));
		assertEquals("b", JcUObject.getFirstNotNull(null, "b", "c"));
		// nulls sort last in arrays, on either side
		assertEquals(1, JcUObject.compareTo(new Object[] { null }, new Object[] { "a" }));
		assertEquals(-1, JcUObject.compareTo(new Object[] { "a" }, new Object[] { null }));
		// A null array sorts after a non-null one, so a against null gives -1.
		assertEquals(-1, JcUObject.compareTo(new Object[] { "a" }, null));
		// The two nodes point at each other; introspection must print the second visit of n1 as
		// the placeholder {Node} instead of recursing without end.
		final Node n1 = new Node(), n2 = new Node();
		n1.mNext = n2;
		n2.mNext = n1;
		assertEquals("Node[mNext=[Node[mNext=[{Node}]]]]", JcUObject.toString_introspect(n1, -1));
	}

	@Test
	void enumHelpers() throws Exception {
		// An int argument resolves by position, so 1 is NO; the out-of-range 5 on the next line
		// yields the given default YES.
		assertEquals(Answer.NO, JcUEnum.resolve(Answer.class, 1));
		assertEquals(Answer.YES, JcUEnum.resolve(Answer.class, 5, Answer.YES));
		assertEquals(Answer.NO, JcUEnum.resolve(Answer.class, "NO"));
		// resolveIf looks up by getId, so 20 gives NO.
		assertEquals(Answer.NO, JcUEnum.resolveIf(Answer.class, 20));
		assertThrows(JcXEntityNotFoundException.class, () -> JcUEnum.resolveEx(Answer.class, "MAYBE"));
		// The two booleans choose an ordered list with tab-indented items; the one-argument form
		// gives an unordered list.
		assertEquals("<ol>\n\t<li>YES</li>\n\t<li>NO</li>\n</ol>", JcUEnum.getValuesHtml(Answer.class, true, true));
		assertTrue(JcUEnum.getValuesHtml(Answer.class).startsWith("<ul>"));
	}

	@Test
	void pathHelpers(@TempDir final Path pDir) throws Exception {
		// Empty parts are skipped and slashes that meet at a join collapse into one, while the
		// leading slash stays.
		assertEquals("/Test/file.txt", JcUPath.join("/", "", "Test/", "/file.txt"));
		assertEquals("a/b/c", JcUPath.mergePaths(false, "a", "b", "c"));
		// With true, backslashes also become slashes, so c\d turns into c/d.
		assertEquals("a/b/c/d", JcUPath.mergePaths(true, "a/", "/b", "c\\d"));

		Files.writeString(pDir.resolve("x.txt"), "hello");
		Files.createDirectory(pDir.resolve("sub"));
		Files.writeString(pDir.resolve("sub/y.txt"), "hi");
		final ArrayList<String> found = new ArrayList<>();
		// The callback gets each regular file with its attributes; the sub directory itself does
		// not appear in the result.
		JcUPath.iterateDirectory_recursive(pDir, (p, a) -> found.add(pDir.relativize(p) + "=" + a.size()));
		// Sorted so that the comparison does not depend on walk order.
		found.sort(null);
		assertEquals("[sub/y.txt=2, x.txt=5]", found.toString());
		assertEquals(5, JcUPath.getFileSize(pDir.resolve("x.txt")));
		assertEquals(Files.getLastModifiedTime(pDir.resolve("x.txt")).toMillis(), JcUPath.getFileLastModifiedMs(pDir.resolve("x.txt")));

		final Path zip = pDir.resolve("z.zip");
		try (ZipOutputStream zo = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
			zo.putNextEntry(new ZipEntry("a.txt"));
			zo.write("zipped".getBytes());
		}
		// Entries are read by absolute path inside the archive, and try-with-resources closes the
		// file system.
		try (FileSystem fs = JcUPath.openZipFileSystem(zip)) {
			assertEquals("zipped", Files.readString(fs.getPath("/a.txt")));
		}
	}
}

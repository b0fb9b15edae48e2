/*
 * Compares two file finders on one sample tree that has nested folders, a hidden folder and a
 * hidden file. JcFileFinder lists everything or files only, and can search file contents.
 * JcFileFinder2 filters by suffix and reports progress once per visited folder. Each test calls
 * makeTree first, because the temporary folder is new for each test.
 */
package jc.lib.io.files.finder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.observer.JcEProgressType;

class JcFileFinderTest {

	@TempDir
	Path mDir;

	/**
	 * Collects bare names into a sorted set so results compare regardless of order or parent path;
	 * equal names in different folders merge into one.
	 */
	private static TreeSet<String> names(final Iterable<File> pFiles) {
		final TreeSet<String> ret = new TreeSet<>();
		for (final File f : pFiles) ret.add(f.getName());
		return ret;
	}

	private File makeTree() throws IOException {
		// x.jpg, a/y.txt, a/b/, a/b/c/z.jpg (sub-sub folder: found only if appended folders are visited), .h/h.jpg, a/.q.jpg
		Files.createDirectories(mDir.resolve("a/b/c"));
		Files.createDirectories(mDir.resolve(".h"));
		Files.writeString(mDir.resolve("x.jpg"), "x");
		Files.writeString(mDir.resolve("a/y.txt"), "Hello World");
		Files.writeString(mDir.resolve("a/b/c/z.jpg"), "z");
		Files.writeString(mDir.resolve(".h/h.jpg"), "h");
		Files.writeString(mDir.resolve("a/.q.jpg"), "q");
		return mDir.toFile();
	}

	@Test
	void findInDirAndContent() throws IOException {
		final File dir = makeTree();
		// With false, folders are listed too, hidden ones included: nine entries.
		assertEquals(new TreeSet<>(Arrays.asList(".h", ".q.jpg", "a", "b", "c", "h.jpg", "x.jpg", "y.txt", "z.jpg")), names(JcFileFinder.findInDir(dir, false)));
		assertEquals(new TreeSet<>(Arrays.asList(".q.jpg", "h.jpg", "x.jpg", "y.txt", "z.jpg")), names(JcFileFinder.findInDir(dir, true)));
		assertEquals(names(JcFileFinder.findInDir(dir, true)), names(JcFileFinder.findFiles(dir)));
		// With false, the lower-case word matches the capitalized text in y.txt; with true no file
		// matches.
		assertEquals(new TreeSet<>(Arrays.asList("y.txt")), names(JcFileFinder.findContentInDir(dir, "hello", false)));
		assertEquals(0, JcFileFinder.findContentInDir(dir, "hello", true).getItemCount());
	}

	@Test
	void finder2FiltersSuffixAndHiddenAndReportsProgress() throws IOException {
		final File dir = makeTree();
		final ArrayList<JcEProgressType> types = new ArrayList<>();
		// With these flags and the suffix .jpg, h.jpg under .h and the hidden .q.jpg drop out,
		// which leaves two names.
		final File[] found = JcFileFinder2.find(dir, false, true, (t, d, a, m, e) -> types.add(t), ".jpg");
		assertEquals(new TreeSet<>(Arrays.asList("x.jpg", "z.jpg")), names(Arrays.asList(found)));
		assertEquals(4, types.size()); // root, a, b, c; .h is ignored
		assertTrue(types.stream().allMatch(t -> t == JcEProgressType.PROGRESS_FREQUENT));

		// The opposite flags and no suffix give the same nine entries as the full listing, folders
		// and hidden entries included.
		final File[] all = JcFileFinder2.find(dir, true, false, (t, d, a, m, e) -> true);
		assertEquals(names(JcFileFinder.findInDir(dir, false)), names(Arrays.asList(all)));
	}
}

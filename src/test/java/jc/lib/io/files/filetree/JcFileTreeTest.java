/*
 * Builds a file tree over a temporary folder and checks the names, the parent links and how files,
 * empty folders and unlistable folders appear as nodes. A file has null children and an empty
 * folder counts as a leaf. A root that cannot be listed also has null children.
 */
package jc.lib.io.files.filetree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JcFileTreeTest {

	@Test
	void buildsTheTree(@TempDir final Path pDir) throws IOException {
		Files.createDirectories(pDir.resolve("a/b"));
		Files.writeString(pDir.resolve("x.txt"), "x");
		Files.writeString(pDir.resolve("a/y.txt"), "y");
		final JcFileTree<JcFileTreeNode> tree = new JcFileTree<>(pDir.toFile());
		final JcFileTreeNode root = tree.mRootNode;
		final TreeSet<String> top = new TreeSet<>();
		JcFileTreeNode a = null;
		// Child order is not asserted, so names are gathered into a sorted set.
		for (final JcFileTreeNode n : root.getChildren()) {
			top.add(n.getName());
			if (n.getName().equals("a")) a = n;
			assertEquals(root, n.getParent());
		}
		assertEquals(new TreeSet<>(Arrays.asList("a", "x.txt")), top);
		// a holds the folder b and the file y.txt.
		assertEquals(2, a.getChildren().length);
		for (final JcFileTreeNode n : a.getChildren()) {
			if (n.getName().equals("b")) assertTrue(n.isLeaf()); // empty folder
			else assertNull(n.getChildren()); // file
		}
	}

	@Test
	void folderThatCannotBeListed(@TempDir final Path pDir) {
		// A path that was never created cannot be listed, so the root node gets no child array.
		assertNull(new JcFileTree<JcFileTreeNode>(pDir.resolve("gone").toFile()).mRootNode.getChildren());
	}
}

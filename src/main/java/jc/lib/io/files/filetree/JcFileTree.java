/*
 * Builds an in-memory node tree that mirrors a directory. The constructor makes the root node
 * through createNode, then scanLocation walks the directory depth-first, making one node per
 * listed entry and recursing into subdirectories. All nodes come from createNode. The constructor
 * counts every entry and prints the count and the elapsed milliseconds.
 */
package jc.lib.io.files.filetree;

import java.io.File;

import jc.lib.lang.variable.JcUArray;
import jc.lib.math.JcSpeedometer;

public class JcFileTree<TNode extends JcIFileTreeNode<TNode>> {

	protected final File mRootDir;
	protected final TNode mRootNode; // TODO: to functions

	public static void main(String... args) {
		final JcSpeedometer s = new JcSpeedometer(true);
		new JcFileTree<>(new File("D:\\apps-jc"));
		System.out.println("Done.");
		s.printTimeMS();
	}

	private int mFileCount = 0;

	@SuppressWarnings("unchecked")
	public JcFileTree(final File pLocation) { // TODO: to functions
		mRootDir = pLocation;
		mRootNode = createNode(null, mRootDir);

		final long s = System.currentTimeMillis();
		scanLocation(mRootNode, pLocation);
		System.out.println("Found files: " + mFileCount);
		final long e = System.currentTimeMillis();
		System.out.println("Time: " + (e - s) + " ms");
	}

	/**
	 * Children go into an array built by JcUArray.create from the parent node's class, with one
	 * slot per listed entry. Each subdirectory is scanned fully before its parent's children are
	 * set, so recursion depth follows directory depth.
	 */
	private void scanLocation(final TNode pNode, final File pLocation) {
		final File[] files = pLocation.listFiles();
		if (files == null) { return; } // unreadable or gone: no children
		final JcIFileTreeNode<?>[] nodes = (JcIFileTreeNode<?>[]) JcUArray.create(pNode.getClass(), files.length);
		for (int i = 0; i < files.length; i++) {
			final File file = files[i];
			@SuppressWarnings("unchecked")
			final TNode n = createNode(pNode, file);
			nodes[i] = n;
			// Directories count as well as plain files; the root itself is not counted.
			this.mFileCount++;
			if (file.isDirectory()) {
				scanLocation(n, file);
			}
		}
		pNode.setChildren((TNode[]) nodes);
	}

	@SuppressWarnings("unchecked")
	public TNode createNode(final TNode pParent, final File pFile) {
		return (TNode) new JcFileTreeNode((JcFileTreeNode) pParent, pFile);
	}

}

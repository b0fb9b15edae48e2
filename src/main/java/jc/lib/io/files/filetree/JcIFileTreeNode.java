/*
 * Contract for a file-tree node with a parent, a name and settable children. isLeaf and isNode
 * both derive from hasChildren, so an empty directory counts as a leaf.
 */
package jc.lib.io.files.filetree;

public interface JcIFileTreeNode<TNode extends JcIFileTreeNode<?>> {

	TNode getParent();

	String getName();

	TNode[] getChildren();

	void setChildren(TNode[] pChildren);

	default boolean isLeaf() {
		return !hasChildren();
	}

	default boolean isNode() {
		return hasChildren();
	}

	default boolean hasChildren() {
		final JcIFileTreeNode[] c = getChildren();
		if (c == null || c.length <= 0) {
			return false;
		}
		return true;
	}

}

/*
 * Plain tree node holding a parent link, an entry name and a children array. The array stays null
 * until setChildren is called, and the name is passed through JcUStringCache before it is stored.
 */
package jc.lib.io.files.filetree;

import java.io.File;

import jc.lib.lang.string.JcUStringCache;

public class JcFileTreeNode implements JcIFileTreeNode<JcFileTreeNode> {

	private final JcFileTreeNode mParent;
	private final String mName;

	/**
	 * Null means no children were set; hasChildren treats null and an empty array alike.
	 */
	private JcFileTreeNode[] mChildren = null;

	public JcFileTreeNode(final JcFileTreeNode pParent, final String pName) {
		this.mParent = pParent;
		this.mName = JcUStringCache.get(pName);
	}

	public JcFileTreeNode(final JcFileTreeNode pParent, final File pFile) {
		this(pParent, pFile.getName());
	}

	@Override
	public JcFileTreeNode getParent() {
		return this.mParent;
	}

	@Override
	public String getName() {
		return this.mName;
	}

	@Override
	public JcFileTreeNode[] getChildren() {
		return this.mChildren;
	}

	@Override
	public void setChildren(final JcFileTreeNode[] pChildren) {
		this.mChildren = pChildren;
	}

}

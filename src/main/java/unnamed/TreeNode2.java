/*
 * Serializable node holding a root TreeNode, an end-of-word flag and children.
 */
package unnamed;

import java.io.Serializable;

public class TreeNode2 implements Serializable {

	private static final long serialVersionUID = 1L;
	public TreeNode root;
	public boolean endOfWord;
	public TreeNode[] children;

	
}

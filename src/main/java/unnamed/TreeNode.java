/*
 * Node of an expandable tree, with depth, children and expanded state.
 */
package unnamed;

import java.util.List;

public interface TreeNode<T>
{
    int getLevel();
    List<T> getChildren();
    boolean isExpanded();
    void setExpanded(boolean expanded);
}

package unnamed;

import java.io.Serializable;

/**
 * A node: its name, its value, its child nodes and its attributes.
 */
public class NodeRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String value;
    public TreeNode2[] nodes;
    public NodeAttribute[] attributes;

    public NodeRecord(String name, String value, TreeNode2[] nodes, NodeAttribute[] attributes) {
        this.name = name;
        this.value = value;
        this.nodes = nodes;
        this.attributes = attributes;
    }
}

/*
 * Node record that adds a public mutable extension field, null until a caller assigns it.
 */
package unnamed;

public class ExtendedNodeRecord extends NodeRecord {
   private static final long serialVersionUID = 1L;
   public NodeExtension extension;

   public ExtendedNodeRecord(String name, String value, TreeNode2[] nodes, NodeAttribute[] attributes) {
      super(name, value, nodes, attributes);
   }
}

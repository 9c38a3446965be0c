package unnamed;

import java.io.Serializable;

/**
 * Extra data that an {@link ExtendedNodeRecord} carries.
 */
public class NodeExtension implements Serializable {
    private static final long serialVersionUID = 1L;
}

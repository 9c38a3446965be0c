package unnamed;

import java.io.Serializable;

/**
 * An attribute of a {@link NodeRecord}.
 */
public class NodeAttribute implements Serializable {
    private static final long serialVersionUID = 1L;
}

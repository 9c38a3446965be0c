package unnamed;

import java.io.Serializable;

/**
 * A value stored under a {@link ValueKey} in an {@link EnumValueMap}.
 */
public class ValueEntry implements Serializable {
    private static final long serialVersionUID = 1L;
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout state helpers work on: the {@link ChainElement} of each referenced key.
 */
public class State {
    private final Map<Object, ChainElement> references = new HashMap<>();

    /** The kinds of helper. */
    public enum Helper {
        BARRIER
    }

    /** The sides a barrier can lie on. */
    public enum Direction {
        LEFT,
        RIGHT,
        START,
        END,
        TOP,
        BOTTOM
    }

    /** The element for the key, made on first use. */
    public ChainElement getReference(Object key) {
        ChainElement reference = references.get(key);
        if (reference == null) {
            reference = new ChainElement(key);
            references.put(key, reference);
        }
        return reference;
    }
}

package unnamed;

import java.util.Iterator;

/**
 * Iterator helpers. Written from its callers.
 */
public final class IteratorUtil {
    private IteratorUtil() {
    }

    /** Returns the shared {@link EmptyIterator}. */
    public static <T> Iterator<T> emptyIterator() {
        return EmptyIterator.getInstance();
    }
}

package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * Small helpers of the binding code.
 */
public final class EmptyIterators {
    private EmptyIterators() {
    }

    public static <T> Iterator<T> emptyIterator() {
        return Collections.emptyIterator();
    }

    /**
     * The name of {@code property} in back quotes, or {@code fallback} when there is no property.
     */
    public static String nameOf(BeanProperty property, String fallback) {
        return property == null ? fallback : "`" + property.getName() + "`";
    }
}

package unnamed;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns a new list with the collection's non-null elements, so callers can iterate while
     * the collection changes.
     */
    @NonNull
    public static <T> List<T> snapshot(@NonNull Collection<T> collection) {
        List<T> result = new ArrayList<>(collection.size());
        for (T item : collection) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}

package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.commonmark.node.Node;

/**
 * Gives, for a node class, what makes the object set over that node's text.
 */
public interface RequestListener {
    /** Makes the object set over a node's text. */
    interface Factory {
        @Nullable
        Object create(@NonNull RequestConfig config, @NonNull KeyValueStore store);
    }

    @NonNull
    <N extends Node> Factory getFactory(@NonNull Class<N> nodeClass);

    @Nullable
    <N extends Node> RequestCall getRequestCall(@NonNull Class<N> nodeClass);
}

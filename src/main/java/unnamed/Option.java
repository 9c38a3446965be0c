package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A typed key of a {@link KeyValueStore}; two options are the same key only when they are the same
 * object.
 */
public class Option<T> {
    private final String name;

    Option(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String name) {
        return new Option<>(name);
    }

    /** The value the store holds under this option, or null. */
    @Nullable
    public T get(@NonNull KeyValueStore store) {
        return store.get(this);
    }
}

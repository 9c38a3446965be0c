/*
 * Stores and reads values keyed by typed Option objects, so each option fixes the type of its
 * value. get is declared nullable, while getOrDefault is declared non-null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface KeyValueStore {

    @Nullable
    <T> T get(@NonNull Option<T> option);

    @NonNull
    <T> T getOrDefault(@NonNull Option<T> option, @NonNull T defaultValue);

    <T> void put(@NonNull Option<T> option, @Nullable T value);

    <T> void remove(@NonNull Option<T> option);

    void clear();

}

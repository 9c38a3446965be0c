/*
 * Keeps option values in a HashMap keyed by Option and never stores null as a value, because
 * putting null removes the entry instead. As a result, get returns null, and getOrDefault returns
 * defVal, exactly when the option is absent.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
class ValueStore implements KeyValueStore {
    private final Map<Option, Object> values = new HashMap<>(3);

    @Override
    public void clear() {
        values.clear();
    }

    @NonNull
    @Override
    public <T> T getOrDefault(@NonNull Option<T> option, @NonNull T defVal) {
        Object value = values.get(option);
        // The unchecked cast holds as long as entries only enter through put, whose type parameter
        // ties each value to its option.
        return value != null ? (T) value : defVal;
    }

    @Override
    public <T> void put(@NonNull Option<T> option, @Nullable T value) {
        if (value == null) {
            values.remove(option);
        } else {
            values.put(option, value);
        }
    }

    @Override
    public <T> void remove(@NonNull Option<T> option) {
        values.remove(option);
    }

    @Nullable
    @Override
    public <T> T get(@NonNull Option<T> option) {
        return (T) values.get(option);
    }
}

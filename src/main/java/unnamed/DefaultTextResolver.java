package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The {@link TextResolver} used when none is set: it answers the default value.
 */
public class DefaultTextResolver implements TextResolver {
    @NonNull
    @Override
    public CharSequence resolve(@Nullable String key, @NonNull String defaultValue) {
        return defaultValue;
    }
}

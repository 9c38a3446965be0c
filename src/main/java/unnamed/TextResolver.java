/*
 * Maps an optional key to non-null text, falling back to a given default.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface TextResolver {

    @NonNull
    CharSequence resolve(@Nullable String key, @NonNull String defaultValue);
}

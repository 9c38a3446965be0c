/*
 * Abstract string-to-string conversion whose factory returns a converter that gives its input back
 * unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class StringConverter {
    private static class IdentityConverter extends StringConverter {
        IdentityConverter() {
        }

        @Override
        @NonNull
        public String convert(@NonNull String str) {
            // Returns the same instance, not a copy.
            return str;
        }
    }

    @NonNull
    public abstract String convert(@NonNull String str);

    @NonNull
    public static StringConverter create() {
        return new IdentityConverter();
    }
}

/*
 * Holds two numeric code strings and the key name unique as private string constants.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Constants {
    @NotNull
    private static final String CODE_PRIMARY = "1555";
    @NotNull
    private static final String UNIQUE_KEY = "unique";
    @NotNull
    private static final String CODE_SECONDARY = "2067";
}

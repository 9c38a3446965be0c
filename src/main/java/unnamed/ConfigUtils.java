package unnamed;

import android.content.res.Configuration;

/**
 * Holds only static helpers that write Configuration fields directly.
 */
public final class ConfigUtils {
    /**
     * Defines a setter that takes in a new value for {@link Configuration#colorMode}.
     */
    public static void setColorMode(Configuration configuration,
                                    int colorMode) {
        configuration.colorMode = colorMode;
    }
}

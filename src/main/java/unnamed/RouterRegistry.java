package unnamed;

import android.content.Context;

/**
 * Holds the application context the router was initialised with.
 */
public final class RouterRegistry {
    private static volatile Context context;

    private RouterRegistry() {
    }

    public static void init(Context context) {
        RouterRegistry.context = context;
    }
}

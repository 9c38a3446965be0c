/*
 * Runs router initialization through TRouterInitializer, skipping the call once a volatile flag
 * records success.
 */
package unnamed;

import android.content.Context;

import cn.gravity.android.utils.GELog;

public final class RouterInitializer {
    private static volatile boolean initialized;

    public static void init(Context context) {
        if (!initialized) {
            GELog.i("GravityEngine.TRouter","TRouter init start.");
            // The flag takes init's result, so a false return leaves it unset and the next call
            // retries.
            initialized = TRouterInitializer.init(context.getApplicationContext());
            GELog.i("GravityEngine.TRouter","ARouter init over.");
        }
    }
}

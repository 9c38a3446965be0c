/*
 * Records the given context and initializes RouterRegistry with it on each init call.
 */
package unnamed;

import android.content.Context;

import cn.gravity.android.utils.GELog;

final class TRouterInitializer {
    private static Context appContext = null;

    /**
     * Synchronized on the class, so concurrent calls run one at a time; the result is always true.
     */
    protected static synchronized boolean init(Context context) {
        appContext = context;
        RouterRegistry.init(context);
        GELog.i("GravityEngine.TRouter", "TRouter init success!");
        return true;
    }
}

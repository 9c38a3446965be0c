/*
 * Caches display metrics, density DPI and a derived density scale in static fields when init is
 * called.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 密度的获取
 */
public final class ScreenDensity {

    private static float density;
    private static float densityDpi;

    private static DisplayMetrics displayMetrics;

    public static void init(Context context) {
        displayMetrics = new DisplayMetrics();
        displayMetrics = context.getResources().getDisplayMetrics();
        densityDpi = displayMetrics.densityDpi;
        // densityDpi is a float, so this is float division: 480 gives 3.0 and 420 gives 2.625.
        density = densityDpi / 160;
    }

    @Override
    public final String toString() {
        return " dmDensityDpi:" + densityDpi;
    }

}

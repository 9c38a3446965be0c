// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no Maven registry serves.
// Screen adaptation by design size: rescales a Resources' DisplayMetrics so that the screen's
// width (or height) measures sizeInDp dp. The user's font scale is kept for sp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenPx = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = screenPx / sizeInDp;
        float fontScale = system.scaledDensity / system.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}

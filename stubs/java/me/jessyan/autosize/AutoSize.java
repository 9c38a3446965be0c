// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no Maven registry serves.
// Converts the density of an activity and of its application, see AutoSizeCompat.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        Resources resources = activity.getResources();
        AutoSizeCompat.autoConvertDensity(resources, sizeInDp, isBaseOnWidth);
        Resources appResources = activity.getApplication().getResources();
        if (appResources != resources) {
            AutoSizeCompat.autoConvertDensity(appResources, sizeInDp, isBaseOnWidth);
        }
    }
}

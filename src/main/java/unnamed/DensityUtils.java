package unnamed;

import android.content.Context;

/**
 * dp to pixel conversion for the current screen.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp in whole pixels, rounded to nearest: 3 dp at density 1.5 gives 5. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp in pixels, unrounded, for radii and distances. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

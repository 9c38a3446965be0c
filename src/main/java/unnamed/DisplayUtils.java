/*
 * Converts dp values to pixels and reads the screen width, both from the context's display
 * metrics.
 */
package unnamed;

import android.content.Context;

/**
 * 显示单位转换
 */
public final class DisplayUtils {

  /** DP转换为像素 */
  public static int dpToPx(Context context, double dp) {
    // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
    // 0.5 = 5.0, which becomes 5.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
  }

  /**
   * 获取屏幕宽度
   */
  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }
}

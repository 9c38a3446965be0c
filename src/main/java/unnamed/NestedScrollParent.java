/*
 * Declares the callbacks a container view implements to take part in nested scrolling with a child
 * target: accepting a scroll, handling motion before and after the child moves, flings, and the
 * end of the scroll.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.view.View;

/**
 * 滚动效果的监听器
 */
public interface NestedScrollParent {
    public int getNestedScrollAxes();

    public boolean onNestedFling(@NonNull View target, float velocityX,
                                 float velocityY, boolean consumed);

    public boolean onNestedPreFling(@NonNull View target, float velocityX,
                                    float velocityY);

    /**
     * consumed is an output array for the distances this parent takes before the target scrolls.
     */
    public void onNestedPreScroll(@NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed);

    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed);

    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int nestedScrollAxes);

    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes);

    public void onStopNestedScroll(@NonNull View target);
}

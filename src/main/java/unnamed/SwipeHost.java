/*
 * Interface for a swipeable view container: implementers take forwarded touch events, expose their
 * root and content views, and drive animated moves whose progress flows through update listeners
 * created for each direction.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface SwipeHost {
    void dispatchTouchEvent(MotionEvent ev);
    boolean isRunning();
    boolean canScroll();

    @NonNull
    View getContentView();
    @NonNull
    View getView();

    void setSwipeEnabled(boolean swipeEnabled);
    void animateTo(int to, int direction, int percent);
    ValueAnimator.AnimatorUpdateListener createUpdateListener(int direction);

    void bindPage(SwipeSession indicator, View page, View pageView);
    void setAdapter(SwipeDirection adapter);
}

/*
 * Declares what a swipeable view host exposes: a listener, an enable switch, drag state, swap and
 * drag callbacks, a factory for animator update listeners, its swipe and root views, and touch
 * input handling.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface SwipeHost2 {

    void setListener(ViewFilter listener);

    boolean isSwipeEnabled();

    void setSwipeEnabled(boolean enable);

    boolean isDragging();

    void onSwap(final AnimatedItemBuilder builder, final View v1, final View v2);

    void onDragged(int x, int y, int duration);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int duration);

    @NonNull
    View getSwipeView();

    @NonNull
    View getView();

    void onTouchEvent(final MotionEvent ev);
}

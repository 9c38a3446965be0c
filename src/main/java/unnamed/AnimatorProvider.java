package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Gives the animators that play on a view, as {@link SlideInAnimation} and
 * {@link SlideInAnimator2} do.
 */
public interface AnimatorProvider {
    Animator[] getAnimators(View view);
}

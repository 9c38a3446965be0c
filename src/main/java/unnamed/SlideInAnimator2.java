/*
 * Supplies one animator that slides a view from one root-view width to the left back to its
 * resting horizontal position.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideInAnimator2 implements AnimatorProvider {
    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[] {
                ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0f)
        };
    }
}

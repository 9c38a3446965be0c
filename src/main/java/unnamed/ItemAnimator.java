package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the animator an item view appears with.
 */
public interface ItemAnimator {
    Animator animator(View view);
}

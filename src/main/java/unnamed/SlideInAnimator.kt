/*
 * Makes slide-in item animators that move a view up from one measured height below its place to
 * zero offset, decelerating, over a duration defaulting to 400 ms.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInAnimator @JvmOverloads constructor(private val duration: Long = 400) :
    ItemAnimator {
    private val interpolator = DecelerateInterpolator(1.3f)

    override fun animator(view: View): Animator {
        // The height is read on each call, so an unmeasured view has height 0 and does not move.
        val animator =
            ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        animator.duration = duration
        animator.interpolator = interpolator
        return animator
    }
}

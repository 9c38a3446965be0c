package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * A {@link ResourceTransition} that starts an animation, made by its factory, on the view; the
 * resource itself is left for the caller to set.
 */
public class AnimationTransition<R> implements ResourceTransition<R> {
    private final AnimationFactory animationFactory;

    public AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean matches(Object element, ViewAdapter context) {
        View view = context.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(animationFactory.createAnimation(view.getContext()));
        }
        return false;
    }

    /** Makes the animation for a view's context. */
    public interface AnimationFactory {

        Animation createAnimation(Context context);
    }
}

package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Creates transitions from an {@link Animation} instance or an animation resource id.
 *
 * @param <R> The type of resource.
 */
public class ViewAnimationFactory<R> implements Creator<R> {
  private final AnimationTransition.AnimationFactory animationFactory;
  private ResourceTransition<R> transition;

  /** Creates a factory for the given animation. */
  public ViewAnimationFactory(Animation animationToUse) {
    this(new InstanceAnimationFactory(animationToUse));
  }

  /**
   * Only the first resource animates, and only when it did not come from the memory cache. Every
   * other case gets the no-op transition.
   */
  @Override public ResourceTransition<R> create(DataSource dataSource, boolean isFirstResource) {
    // Only animate the first resource, and never one loaded from the memory cache
    if (dataSource != DataSource.MEMORY_CACHE && isFirstResource) {
      // One transition is built on first need and reused by later calls.
      if (transition == null) {
        transition = new AnimationTransition<>(animationFactory);
      }
      return transition;
    } else {
      return NoOpTransition.neverMatcher();
    }
  }

  /**
   * Creates a factory for the given animation resource id.
   *
   * @param animationResourceId The resource id of the animation.
   */
  public ViewAnimationFactory(int animationResourceId) {
    this(new ResourceAnimationFactory(animationResourceId));
  }

  ViewAnimationFactory(AnimationTransition.AnimationFactory animationFactory) {
    this.animationFactory = animationFactory;
  }

  private static class InstanceAnimationFactory implements AnimationTransition.AnimationFactory {
    private final Animation animation;

    InstanceAnimationFactory(Animation animation) {
      this.animation = animation;
    }

    /**
     * Returns the same Animation instance every time, so all transitions from this factory share
     * it.
     */
    @Override public Animation createAnimation(Context context) {
      return animation;
    }
  }

  private static class ResourceAnimationFactory implements AnimationTransition.AnimationFactory {
    private final int animationResourceId;

    ResourceAnimationFactory(int animationResourceId) {
      this.animationResourceId = animationResourceId;
    }

    /**
     * Loads a new Animation from the resource on each call, using the caller's context.
     */
    @Override public Animation createAnimation(Context context) {
      return AnimationUtils.loadAnimation(context, animationResourceId);
    }
  }
}

package unnamed;

import java.util.List;

/**
 * A value given by keyframes, which makes the animation that plays them.
 */
public abstract class AnimatableValueBase<V, O> {
    final List<? extends AnimationKeyframe<V>> keyframes;

    AnimatableValueBase(List<? extends AnimationKeyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract ValueListener<V, O> createAnimation();
}

package unnamed;

import java.util.List;

/**
 * An {@link AnimatableValueBase} whose animation is made by {@link #createAnimatable}.
 */
public abstract class AnimatableKeyframeValue<V, O> extends AnimatableValueBase<V, O> {

    AnimatableKeyframeValue(List<? extends AnimationKeyframe<V>> keyframes) {
        super(keyframes);
    }

    public abstract KeyframeAnimationBase<V, O> createAnimatable();

    @Override
    public ValueListener<V, O> createAnimation() {
        return createAnimatable();
    }
}

package unnamed;

import java.util.List;

/**
 * The name some animatable values use for {@link ValueListener}.
 */
public abstract class KeyframeAnimationBase<K, A> extends ValueListener<K, A> {

    KeyframeAnimationBase(List<? extends AnimationKeyframe<K>> keyframes) {
        super(keyframes);
    }
}

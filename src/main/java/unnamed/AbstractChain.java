/*
 * Narrows ValueListener to one type for both parameters, passing the keyframe list through
 * unchanged.
 */
package unnamed;

import java.util.List;

abstract class AbstractChain<T> extends ValueListener<T, T>{

    AbstractChain(List<? extends AnimationKeyframe<T>> followedPaths) {
        super(followedPaths);
    }

}

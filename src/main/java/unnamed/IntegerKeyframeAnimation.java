/*
 * Holds integer keyframes and builds a new IntegerValueAnimation over them each time an animation
 * is requested.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends AnimatableValueBase<Integer, Integer> {

  public IntegerKeyframeAnimation(List<KeyPath<Integer>> callbacks) {
    super(callbacks);
  }

  @Override public ValueListener<Integer, Integer> createAnimation() {
    return new IntegerValueAnimation(keyframes);
  }
}

/*
 * Passes a keyframe list to its base and builds a new ValueAnimation over the inherited keyframes
 * on each call.
 */
package unnamed;

import java.util.List;

public class KeyframeAnimator extends AnimatableValueBase<KeyframeValue, KeyframeValue> {
  public KeyframeAnimator(List<KeyframeEntry<KeyframeValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public ValueAnimation createAnimation() {
    return new ValueAnimation(keyframes);
  }
}

package unnamed;

/**
 * A keyframe value that cannot be blended, so an animation of it steps from one value to the
 * next.
 */
public class KeyframeValue {
}

package unnamed;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

/**
 * An animation of a value over its keyframes. Keyframes of type K give values of type A;
 * subclasses say how a value is got between a keyframe's start and end. The progress runs from
 * 0 to 1 over the keyframes, each taking an equal share. A value callback, when set, gives the
 * value instead, and listeners are told whenever the value may have changed.
 */
public abstract class ValueListener<K, A> {
    final List<? extends AnimationKeyframe<K>> keyframes;
    private final List<AnimationListener> listeners = new ArrayList<>(1);
    private float progress;
    @Nullable
    protected AnimatedValue<A> valueCallback;

    ValueListener(List<? extends AnimationKeyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        float clamped = Math.max(0f, Math.min(1f, progress));
        if (clamped == this.progress) {
            return;
        }
        this.progress = clamped;
        callback();
    }

    public float getProgress() {
        return progress;
    }

    /** Tells the listeners that the value may have changed. */
    public void callback() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).invalidate();
        }
    }

    public void setValueCallback(@Nullable AnimatedValue<A> valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.setListener(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setListener(this);
        }
    }

    /**
     * The value at the current progress: the value callback's if there is one, else the current
     * keyframe's. Null when there is no keyframe. The keyframes are {@link KeyPath}s.
     */
    @Nullable
    public A getValue() {
        if (valueCallback != null) {
            return valueCallback.interpolate(0f, 0f, null, null, progress, progress, progress);
        }
        int count = keyframes.size();
        if (count == 0) {
            return null;
        }
        float position = progress * count;
        int index = Math.min((int) position, count - 1);
        float keyframeProgress = Math.min(1f, position - index);
        @SuppressWarnings("unchecked")
        KeyPath<K> keyframe = (KeyPath<K>) keyframes.get(index);
        if (keyframe.interpolator != null) {
            keyframeProgress = keyframe.interpolator.getInterpolation(keyframeProgress);
        }
        return getValue(keyframe, keyframeProgress);
    }

    abstract A getValue(KeyPath<K> keyframe, float keyframeProgress);

    /** Told when an animation's value may have changed. */
    public interface AnimationListener {

        void invalidate();
    }
}

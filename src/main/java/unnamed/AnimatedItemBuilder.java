/*
 * Declares a chainable builder for animated items. Every setter and bind method returns the
 * builder, so configuration reads as one call chain. createAnimator yields a ValueAnimator for a
 * given duration, and the getters expose settings and stats.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.animation.ValueAnimator;

public interface AnimatedItemBuilder {
    AnimatedItemBuilder reset();
    AnimatedItemBuilder setConfig(@NonNull Config config);
    AnimatedItemBuilder setDuration(int duration);
    AnimatedItemBuilder setScale(float scale);
    AnimatedItemBuilder setItem(@NonNull ItemComponent item);
    AnimatedItemBuilder setItemAt(@NonNull ItemComponent item,int offset);
    AnimatedItemBuilder setOffsetWithRetain(int offset,boolean add);
    AnimatedItemBuilder setReverse(boolean isOut);
    AnimatedItemBuilder bindItemAnimated(@NonNull ItemComponent item,boolean isOut);
    AnimatedItemBuilder bindItem(@NonNull ItemComponent item,boolean isOut);
    ValueAnimator createAnimator(int duration);
    @NonNull Settings getSettings();
    @NonNull SwipeHost2 getStats();

}

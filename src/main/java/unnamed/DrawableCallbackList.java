/*
 * Fans out Drawable callback events to many listeners held through weak references, so registering
 * a listener does not keep it alive. Each dispatch, add or remove walks the list by index, calls
 * live listeners and prunes entries whose referent has been collected. Registering the same
 * listener twice is blocked by comparing referents by identity. With invalidateViews set, View
 * listeners are redrawn whole instead of being told which drawable changed.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class DrawableCallbackList implements Drawable.Callback {

    /**
     * Copy-on-write list: removing entries inside the index loops, or a listener changing the list
     * while it is called, does not throw, and each size() call sees the current contents.
     */
    private final CopyOnWriteArrayList<WeakCallbackRef> callbacks = new CopyOnWriteArrayList<>();

    private final boolean invalidateViews;

    public DrawableCallbackList() {
        this(false);
    }

    public void addCallback(Drawable.Callback callback) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallbackRef ref = callbacks.get(i);
            Drawable.Callback cb = ref.get();

            if (cb == null) {
                // Ref is dead!
                callbacks.remove(ref);
                // Step back one so the next pass reads the element that shifted into this index
                // after the removal.
                i--;
            }
        }
        // addIfAbsent compares with WeakCallbackRef.equals, so a listener already present is not
        // added a second time.
        callbacks.addIfAbsent(new WeakCallbackRef(callback));
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallbackRef ref = callbacks.get(i);
            Drawable.Callback callback = ref.get();
            if (callback != null) {
                // With invalidateViews, a View gets invalidate(), which redraws the whole view
                // rather than forwarding the specific drawable.
                if (invalidateViews && callback instanceof View) {
                    ((View) callback).invalidate();
                } else {
                    callback.invalidateDrawable(drawable);
                }
            } else {
                // Ref is dead!
                callbacks.remove(ref);
                i--;
            }
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long when) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallbackRef ref = callbacks.get(i);
            Drawable.Callback callback = ref.get();
            if (callback != null) {
                callback.scheduleDrawable(drawable, runnable, when);
            } else {
                // Ref is dead!
                callbacks.remove(ref);
                i--;
            }
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallbackRef weakCallback = callbacks.get(i);
            Drawable.Callback callback = weakCallback.get();
            if (callback != null) {
                callback.unscheduleDrawable(drawable, runnable);
            } else {
                // Ref is dead!
                callbacks.remove(weakCallback);
                i--;
            }
        }
    }

    public void removeCallback(Drawable.Callback callback) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallbackRef ref = callbacks.get(i);
            Drawable.Callback cb = ref.get();

            // Matches the given listener by identity, and also drops any cleared references found
            // along the way.
            if (cb == null || cb == callback) {
                callbacks.remove(ref);
                i--;
            }
        }
    }

    public DrawableCallbackList(boolean invalidateViews) {
        this.invalidateViews = invalidateViews;
    }

    static final class WeakCallbackRef extends WeakReference<Drawable.Callback> {
        WeakCallbackRef(Drawable.Callback callback) {
            super(callback);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || WeakCallbackRef.class != o.getClass()) return false;
            // Equal when both refer to the same object; two cleared references both hold null and
            // so also count as equal.
            return get() == ((WeakCallbackRef) o).get();
        }

        @Override
        public int hashCode() {
            Drawable.Callback obj = get();
            return obj != null ? obj.hashCode() : 0;
        }
    }
}

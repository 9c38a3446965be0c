package unnamed;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;

/**
 * A {@link Resource} that holds a drawable, which {@link #get} returns.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T> {
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = NullChecks.checkNotNull(drawable);
    }

    @NonNull
    @Override
    public T get() {
        return drawable;
    }
}

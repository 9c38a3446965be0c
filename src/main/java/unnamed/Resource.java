package unnamed;

import androidx.annotation.NonNull;

/**
 * A loaded resource of type Z: its value, its class, its size in bytes, and a way to release it.
 */
public interface Resource<Z> {

    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    /** Releases what the resource holds; it must not be used afterwards. */
    void recycle();
}

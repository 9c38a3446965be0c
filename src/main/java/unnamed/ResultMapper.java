/*
 * Builds a Result2 from a Selector, and offers teardown.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultMapper<T, Y> {

    void teardown();

    @NonNull
    Result2<T, Y> build(@NonNull Selector selector);
}

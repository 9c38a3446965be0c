/*
 * Queue contract with offer, transfer of two items, clearing, and a nullable poll.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface TaskQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(@NotNullArg T t);

    boolean transfer(@NotNullArg T t, @NotNullArg T t2);

    @Nullable
    T poll() throws Exception;
}

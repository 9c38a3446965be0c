package unnamed;

import androidx.annotation.NonNull;
import android.content.Context;

/**
 * Creates the header shown by a refresh layout.
 */
public interface RefreshHeaderCreator {
    /**
     * Must return a non-null header for the given context and layout.
     */
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}

package unnamed;

import androidx.annotation.NonNull;
import android.content.Context;

/**
 * A module that registers its components with a registry when the image loader starts.
 */
public interface RegistersComponents {
    void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide builder,
        @NonNull Registry registry);
}

package unnamed;

import androidx.annotation.NonNull;
import android.content.Context;

/**
 * Base module that registers no components unless a subclass overrides it.
 */
public abstract class EmptyGlideModule implements RegistersComponents {

  /**
   * Leaves the registry unchanged and ignores the builder argument.
   */
  @Override public void registerComponents(@NonNull Context context,
      @NonNull com.bumptech.glide.Glide builder, @NonNull Registry registry) {

  }
}

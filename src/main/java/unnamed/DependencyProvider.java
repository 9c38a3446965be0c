/*
 * Declares one accessor that returns a non-null set of Glide request managers.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.RequestManager;

import java.util.Set;

public interface DependencyProvider {
    @NonNull
    Set<RequestManager> getDependencies();
}

package unnamed;

import com.bumptech.glide.u3007O88u3007u3007u3007;

import java.util.Set;

public interface DependencyProvider {
    /**
     * Implementations must not return null.
     */
    @NonNull
    Set<u3007O88u3007u3007u3007> getDependencies();
}

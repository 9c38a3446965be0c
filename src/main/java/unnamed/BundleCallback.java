/*
 * Callback that receives a Bundle result delivered under a request key.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.os.Bundle;

public interface BundleCallback {
    void onResult(@NonNull String requestKey, @NonNull Bundle result);
}

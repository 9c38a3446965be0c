package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Takes content handed to a view; answers what it did not consume, or null.
 */
public interface ContentReceiver {
    @Nullable
    ContentPayload onReceiveContent(@NonNull View view, @NonNull ContentPayload payload);
}

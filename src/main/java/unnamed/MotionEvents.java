package unnamed;

import android.view.MotionEvent;
import androidx.core.view.MotionEventCompat;

/**
 * Helpers for {@link MotionEvent}.
 */
public final class MotionEvents {
    private MotionEvents() {
    }

    /** Whether the event came from the given input source (an InputDevice.SOURCE_* value). */
    @SuppressWarnings("deprecation")
    public static boolean isFromSource(MotionEvent event, int source) {
        return MotionEventCompat.isFromSource(event, source);
    }
}

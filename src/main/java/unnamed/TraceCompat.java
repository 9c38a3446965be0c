package unnamed;

import androidx.annotation.NonNull;
import android.os.Trace;

/**
 * Helper for {@link android.os.Trace} sections on API level 18 and above.
 */
@RequiresApi(18)
final class TraceCompat {
    private TraceCompat() {
    }

    /**
     * Each beginSection must be closed by endSection on the same thread, in reverse order.
     */
    public static void beginSection(@NonNull String sectionName) {
        {
            Trace.beginSection(sectionName);
        }
    }

    public static void endSection() {
        {
            Trace.endSection();
        }
    }
}

/*
 * Static helper that reports whether the ActivityManager classifies the device as low-RAM.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.app.ActivityManager;

public final class DeviceMemory {

    private DeviceMemory() {}

    public static boolean isLowRamDevice(@NonNull ActivityManager am) {
        return am.isLowRamDevice();
    }
}

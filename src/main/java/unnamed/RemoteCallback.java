package unnamed;

import android.os.RemoteException;

/**
 * Told, across processes, whether dark mode is on and whether the caller is active.
 */
public interface RemoteCallback {
    void update(boolean isDarkMode, boolean isActive) throws RemoteException;
}

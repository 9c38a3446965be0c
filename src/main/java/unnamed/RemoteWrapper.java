/*
 * Holds a RemoteCallback and forwards each update to it, letting any RemoteException from the
 * delegate reach the caller.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.os.RemoteException;

public class RemoteWrapper {
    @ApiStatus(ApiStatus.Scope.LIBRARY)
    public RemoteWrapper(@NonNull RemoteCallback delegate) {
        this.delegate = delegate;
    }

    private RemoteCallback delegate;

    public void update(boolean isDarkMode, boolean isActive) throws RemoteException {
        delegate.update(isDarkMode, isActive);
    }

}

/*
 * Declares menu callbacks. Implementers must build the menu and handle item selection, while
 * preparing and closing default to doing nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public abstract interface MenuProviderCallback {
    public abstract void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater);

    public default void onPrepareMenu(@NonNull Menu menu) {}

    public abstract boolean onMenuItemSelected(@NonNull MenuItem item);

    public default void onMenuClosed(@NonNull Menu menu) {}
}

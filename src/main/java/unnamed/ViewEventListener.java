package unnamed;

import android.view.View;

/**
 * Hears clicks, long clicks and touches on a view.
 */
public interface ViewEventListener {

    void onViewClick(@NonNullParam View view);

    void onViewLongClick(@NonNullParam View view);

    void onViewTouch(@NonNullParam View view);
}

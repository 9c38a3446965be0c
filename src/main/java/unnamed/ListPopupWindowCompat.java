/*
 * Static helpers that get a drag-to-open touch listener from a ListPopupWindow. Both public entry
 * points go through the nested Api19Impl, which calls the platform method directly.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ListPopupWindow;

public final class ListPopupWindowCompat {
    private ListPopupWindowCompat() {
    }

    @Nullable
    public static View.OnTouchListener createDragToOpenListener(@NonNull ListPopupWindow listPopupWindow, @NonNull View view) {
        return Api19Impl.createDragToOpenListener(listPopupWindow, view);
    }

    @Deprecated
    public static View.OnTouchListener createDragToOpenListenerLegacy(Object obj, View view) {
        // The untyped argument is cast, so anything other than a ListPopupWindow throws
        // ClassCastException.
        return createDragToOpenListener((ListPopupWindow) obj, view);
    }

    @RequiresApiLevel(19)
    static class Api19Impl {
        private Api19Impl() {
        }

        @ApiHelperMarker
        static View.OnTouchListener createDragToOpenListener(ListPopupWindow obj, View view) {
            return obj.createDragToOpenListener(view);
        }
    }
}

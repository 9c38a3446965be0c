package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * A {@link Toast} made for the given context.
 */
public class ToastCompat extends Toast {
    public ToastCompat(Context context) {
        super(context);
    }
}

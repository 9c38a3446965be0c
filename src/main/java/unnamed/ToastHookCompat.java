/*
 * Before each show, replaces the handler inside the toast's internal TN object with a
 * WrappingHandler built around the original, using reflection on private Toast fields. The
 * toastHooked flag limits this to one attempt per instance, even when the reflection fails.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ToastHookCompat extends ToastCompat {
    private boolean toastHooked;

    public ToastHookCompat(Application context) {
        super(context);
    }

    private void hookToastHandler() {
        if (toastHooked) return;
        // The flag is set before the reflection runs, so a failed lookup is not tried again.
        toastHooked = true;
        try {
            // wrap the handler of the toast's internal TN object
            Field fieldTN = Toast.class.getDeclaredField("mTN");
            fieldTN.setAccessible(true);
            Object objTN = fieldTN.get(this);
            Field fieldHandler = fieldTN.getType().getDeclaredField("mHandler");
            fieldHandler.setAccessible(true);
            Handler oriHandler = (Handler) fieldHandler.get(objTN);
            // Leaves an existing WrappingHandler in place, so wrappers never nest.
            if (oriHandler instanceof WrappingHandler) return;
            fieldHandler.set(objTN, new WrappingHandler(oriHandler));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        hookToastHandler();
        super.show();
    }
}

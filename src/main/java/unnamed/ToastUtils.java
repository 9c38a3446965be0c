/*
 * Shows short toasts through one main-thread Handler and one static current toast: each path that
 * shows a toast does so on the main thread, cancels the previous toast and stores the new one. The
 * show, showText, showToast and showMessage overloads are aliases that lead into show(Context,
 * CharSequence) or show(ToastData). The same handler also runs delayed callbacks for callers
 * through postDelayed and removeCallbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velvabex.logoai.BaseApplication;

/**
 * Short toasts from any thread. Calls without a context use the application; a new toast replaces
 * the one still showing. Empty texts are not shown.
 */
public final class ToastUtils {

    /**
     * It is bound to the main looper, so posted actions run on the UI thread whatever thread
     * posted them.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * It is read and written only inside actions run on the main thread, and it lets the next
     * toast cancel this one.
     */
    private static Toast current;

    private ToastUtils() {
    }

    private static Context appContext() {
        return BaseApplication.getInstance();
    }

    public static void show(Context context, CharSequence text) {
        // Null or empty text returns here, before any switch of thread.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context is kept in place of the given one, so a queued action holds no
        // reference to an Activity.
        final Context ctx = context != null ? context.getApplicationContext() : appContext();
        // The toast is created inside the action, so that creating and showing it both happen on
        // the main thread even when a worker thread calls.
        runOnMain(() -> {
            cancelCurrent();
            current = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
            current.show();
        });
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void show(CharSequence text) {
        show(null, text);
    }

    public static void showText(CharSequence text) {
        show(null, text);
    }

    public static void showMessage(CharSequence text) {
        show(null, text);
    }

    public static void showTextResource(int id) {
        // The string is looked up in the application context at call time, on the calling thread.
        show(null, appContext().getString(id));
    }

    public static void showResId(int id) {
        showTextResource(id);
    }

    /** Shows String.valueOf(object). */
    public static void showObject(Object object) {
        // A null object is shown as the text "null", because String.valueOf turns null into that.
        show(null, String.valueOf(object));
    }

    /** Shows String.valueOf(object) after delayMillis. */
    public static void showValue(Object object, long delayMillis) {
        // The object is captured now and turned into text only when the delay ends.
        HANDLER.postDelayed(() -> showObject(object), delayMillis);
    }

    /**
     * Shows data.message; with a view factory the toast uses the factory's view, gravity,
     * offsets and margins.
     */
    public static void show(ToastData data) {
        if (data == null) {
            return;
        }
        if (data.viewFactory == null) {
            // Without a factory, the plain path is taken, which skips empty text; with a factory,
            // no such check is made, so an empty message still shows the view.
            show(null, data.message);
            return;
        }
        final ViewFactory<?> factory = data.viewFactory;
        final CharSequence message = data.message;
        runOnMain(() -> {
            Context ctx = appContext();
            View view = factory.createView(ctx);
            // The factory's view is used as the text view when it is one; otherwise it is searched
            // for the standard message id. If neither is found, the toast shows the view without
            // setting any text.
            TextView textView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setText(message);
            }
            cancelCurrent();
            current = new Toast(ctx);
            current.setView(view);
            current.setDuration(Toast.LENGTH_SHORT);
            current.setGravity(factory.getGravity(), factory.getXOffset(), factory.getYOffset());
            current.setMargin(factory.getHorizontalMargin(), factory.getVerticalMargin());
            current.show();
        });
    }

    public static void showToast(ToastData data) {
        show(data);
    }

    /** Runs callback (a Runnable) on the main thread after delayMillis. */
    public static void postDelayed(Object callback, long delayMillis) {
        // An object that is not a Runnable is ignored, both when posting and when removing.
        if (callback instanceof Runnable) {
            HANDLER.postDelayed((Runnable) callback, delayMillis);
        }
    }

    /** Drops a callback posted with postDelayed that has not run yet. */
    public static void removeCallbacks(Object callback) {
        if (callback instanceof Runnable) {
            HANDLER.removeCallbacks((Runnable) callback);
        }
    }

    private static void cancelCurrent() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    private static void runOnMain(Runnable action) {
        // The action runs inline when already on the main thread, so a main-thread caller sees the
        // toast before the call returns; from any other thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            HANDLER.post(action);
        }
    }
}

package unnamed;

import androidx.annotation.StringRes;

/**
 * Every method forwards to ToastUtils by default. Implementers override one to send that kind of
 * message elsewhere.
 */
public interface MessageSink {
    default void showText(CharSequence text) {
        ToastUtils.showText(text);
    }

    default void showMessage(CharSequence text) {
        ToastUtils.showMessage(text);
    }

    default void showResId(@StringRes int id) {
        ToastUtils.showResId(id);
    }

    default void showValue(Object object, long delay) {
        ToastUtils.showValue(object, delay);
    }

    default void showObject(Object object) {
        ToastUtils.showObject(object);
    }
}

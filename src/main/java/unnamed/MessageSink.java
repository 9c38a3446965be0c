package unnamed;

/**
 * Every method forwards to ToastHelper by default. Implementers override one to send that kind of
 * message elsewhere.
 */
public interface MessageSink {
    default void showText(CharSequence text) {
        ToastHelper.showText(text);
    }

    default void showMessage(CharSequence text) {
        ToastHelper.showMessage(text);
    }

    default void showResId(@ResourceId int id) {
        ToastHelper.showResId(id);
    }

    default void showValue(Object object, long delay) {
        ToastHelper.showValue(object, delay);
    }

    default void showObject(Object object) {
        ToastHelper.showObject(object);
    }
}

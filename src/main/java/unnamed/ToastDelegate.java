package unnamed;

/**
 * 方法委托土司
 */
public interface ToastDelegate {

    /**
     * 显示 {@link Toast} 文本
     */
    default void showText(CharSequence message) {
        // Every default method forwards to the static ToastHelper, so implementing classes need no
        // code of their own.
        ToastHelper.showText(message);
    }

    /**
     * 显示 {@link Toast} 文本资源
     */
    default void showTextResource(@ResourceId int id) {
        ToastHelper.showTextResource(id);
    }

    default void postDelayed2(Object callback, long delayMillis) {
        ToastHelper.postDelayed(callback, delayMillis);
    }

    default void removeCallbacks(Object callback) {
        ToastHelper.removeCallbacks(callback);
    }
}

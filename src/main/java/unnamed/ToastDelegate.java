package unnamed;

import androidx.annotation.StringRes;

/**
 * 方法委托土司
 */
public interface ToastDelegate {

    /**
     * 显示 {@link Toast} 文本
     */
    default void showText(CharSequence message) {
        // Every default method forwards to the static ToastUtils, so implementing classes need no
        // code of their own.
        ToastUtils.showText(message);
    }

    /**
     * 显示 {@link Toast} 文本资源
     */
    default void showTextResource(@StringRes int id) {
        ToastUtils.showTextResource(id);
    }

    default void postDelayed2(Object callback, long delayMillis) {
        ToastUtils.postDelayed(callback, delayMillis);
    }

    default void removeCallbacks(Object callback) {
        ToastUtils.removeCallbacks(callback);
    }
}

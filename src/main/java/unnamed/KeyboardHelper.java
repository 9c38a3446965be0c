/*
 * Soft keyboard helpers given as default interface methods, so any implementing class, such as an
 * activity, can hide, show or toggle the keyboard. They can also force it hidden on entry and test
 * whether a touch fell outside an EditText. Every method returns quietly on a null view or
 * activity. The three keyboard methods also return if the InputMethodManager service is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 键盘助手类
 */
public interface KeyboardHelper {

    /**
     * 隐藏键盘
     *
     * @param view 用其窗口令牌隐藏键盘的view
     */
    default void hideKeyboard(final View view) {
        if (view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // HIDE_NOT_ALWAYS asks the system not to hide a keyboard that the user opened explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * android:windowSoftInputMode is set "stateAlwaysHidden"
     * 进入界面时始终隐藏键盘
     *
     * @param activity activity
     */
    default void setSoftInputAlwaysHidden(final Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 获取焦点显示键盘
     *
     * @param view 该view获取焦点并显示键盘
     */
    default void showKeyboard(final View view) {
        if (view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Focus is requested first so that the view can receive input when showSoftInput forces
        // the keyboard open.
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 判断触摸点是否在输入框之外
     *
     * @param v     v
     * @param event event
     * @return isTouchOutsideEditText
     */
    default boolean isTouchOutsideEditText(final View v, final MotionEvent event) {
        // Null or any non-EditText view counts as not outside and returns false.
        if ((v == null) || (!(v instanceof EditText))) {
            return false;
        }
        final int[] leftTop = {0, 0};
        // 获取输入框当前的location位置
        v.getLocationInWindow(leftTop);
        // Example: window location (100, 200), width 50 and height 30 give left 100, top 200,
        // right 150, bottom 230. Because the comparisons below are strict, a touch exactly on an
        // edge counts as outside.
        final int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
        //是否在输入范围内
        return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
    }

    /**
     * 切换键盘
     *
     * @param view view
     */
    default void toggleKeyboard(final View view) {
        if (view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Both flags are 0, so no extra show or hide behavior is requested.
        imm.toggleSoftInput(0, 0);
    }
}

/*
 * Shows a modal tips dialog built on an AlertDialog, with a message, an optional title, up to two
 * buttons and several progress-bar styles. The constructor shows the dialog at once and then
 * inflates dialog_common_tips into its window, caching the child views in fields. The showXxx and
 * setXxx methods then toggle visibility on those views and show the dialog again if needed. Button
 * clicks and the back key go to a DialogCallback and then dismiss the dialog. The cancelable field
 * and the dialog's own cancelable flag are kept in step, and the back-key handling reads that
 * field.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.utils.Utils;

/**
 * 通用提示对话框
 */
public class CommonTipsDialog
        implements View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * The right button triggers onConfirm. The left button, or the back key when the dialog is
     * cancelable, triggers onCancel.
     */
    public interface DialogCallback {
        /**
         * 点击确定回调
         */
        void onConfirm();

        /**
         * 点击取消回调
         */
        void onCancel();
    }

    protected ImageView leftLineClickImage;
    protected TextView leftButton;
    protected ProgressBar lineProgressBar, indeterminateProgressBar, roundProgressBar;
    protected TextView rightButton, titleText, contentText, progressText;
    protected AlertDialog dialog;
    protected ImageView leftLineImage;
    protected View titleSpaceView;
    /**
     * Starts false, so back is ignored until setCancelable(true) is called.
     */
    protected boolean cancelable = false;
    protected DialogCallback callback;
    private Activity mActivity;
    private DialogCallback defaultListener = new DialogCallback() {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    };

    public CommonTipsDialog(Context context, DialogCallback callback) {
        this.callback = callback;

        if (callback == null) {
            this.callback = defaultListener;
        }
        // The context must be an Activity, because isShowing, dismissDialog and showWithButtons
        // check its finishing state.
        mActivity = (Activity) context;
        dialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();
        // show() runs before initViews, so the layout is installed into a window that already
        // exists. With a null context no views are inflated, and the methods that guard on a view
        // field return early.
        if (context != null) {
            dialog.show();
            initViews(context);
        }
    }

    private void initViews(Context context) {
        if (context == null) {
            return;
        }
        Window window = dialog.getWindow();

        // The window is sized to the first two values returned by Utils.getDeviceInfo, the first
        // as width and the second as height.
        int resolution[] = Utils.getDeviceInfo(context);

        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = resolution[0];
        p.height = resolution[1];
        window.setAttributes(p);
        window.setContentView(R.layout.dialog_common_tips);
        titleText = (TextView) window.findViewById(R.id.dialog_common_tv_title);
        titleSpaceView = window.findViewById(R.id.dialog_common_view_title_space);
        contentText = (TextView) window.findViewById(R.id.dialog_common_content);
        leftButton = (TextView) window.findViewById(R.id.dialog_common_tv_left);
        rightButton = (TextView) window.findViewById(R.id.dialog_common_tv_rigth);
        leftLineImage = (ImageView) window.findViewById(R.id.dialog_common_iv_left_line);
        leftLineClickImage = (ImageView) window.findViewById(R.id.dialog_common_iv_left_line_click);
        lineProgressBar = (ProgressBar) window.findViewById(R.id.dialog_common_progress_line);
        progressText = (TextView) window.findViewById(R.id.dialog_common_progress_txt);
        roundProgressBar = (ProgressBar) window.findViewById(R.id.dialog_common_progress_round);
        indeterminateProgressBar = (ProgressBar) window.findViewById(R.id.indeterminate_progress);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Applies the current flag, false unless changed. A later setCancelable call updates both
        // this and the field.
        dialog.setCancelable(cancelable);
        dialog.setOnKeyListener(this);
        // Both buttons share a listener that swaps the left divider image while a button is
        // pressed.
        leftButton.setOnTouchListener(touchListener);
        rightButton.setOnTouchListener(touchListener);

    }

    /**
     * 显示水平进度条
     */
    public void showLineProgress(int max) {
        if (dialog == null) {
            return;
        }
        // lineProgressBar stands in for "views were inflated". The bar restarts at 0 of max, and
        // the indeterminate bar is hidden.
        if (lineProgressBar != null) {
            lineProgressBar.setProgress(0);
            lineProgressBar.setMax(max);
            lineProgressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            indeterminateProgressBar.setVisibility(View.GONE);
            progressText.setText("0%");
        }
    }

    /**
     * 显示不定量进度条
     */
    public void showIndeterminateProgress() {
        if (dialog == null) {
            return;
        }
        if (lineProgressBar != null) {
            lineProgressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            indeterminateProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示圓形进度条
     */
    public void showRoundProgress() {
        if (dialog == null) {
            return;
        }
        // Only makes the round bar visible and leaves the other progress views as they are.
        roundProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 显示单个确认按钮的对话框
     */
    public void showConfirm(String message, String comfirm) {
        // Passing null for the left label leaves a single confirm button on the right, using the
        // centred background.
        showWithButtons(message, null, comfirm);
    }

    public void showMessage(String message) {
        // Both labels are null, so both buttons are hidden and only the message remains.
        showWithButtons(message, null, null);
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        // Once the Activity is finishing, the dialog is reported as not showing, whatever the
        // dialog itself says.
        if (mActivity.isFinishing()) {
            return false;
        }
        return dialog.isShowing();
    }

    public void dismissDialog() {
        if (dialog == null) {
            return;
        }
        try {
            // Dismissing is skipped once the Activity is finishing or destroyed. Any exception
            // from dismiss is printed and swallowed.
            if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                return;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCancelable(boolean flag) {
        if (dialog == null) {
            return;
        }
        // Stored as well, because onKey decides on back-key cancelling from this field.
        cancelable = flag;
        dialog.setCancelable(flag);
    }

    /**
     * btn1 labels the left (cancel) button and btn2 the right (confirm) button, and a null label
     * hides that button.
     */
    public void showWithButtons(String message, String btn1, String btn2) {
        if (dialog == null) {
            return;
        }
        if (rightButton == null) {
            return;
        }
        if (btn2 != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(btn2);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        if (btn1 != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(btn1);
            leftLineImage.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
            leftLineImage.setVisibility(View.GONE);
            // With no left button, the lone right button gets the centred background drawable.
            rightButton.setBackgroundResource(R.drawable.dialog_btn_center_change);
        }
        contentText.setText(message);
        try {
            // Re-shows only if the Activity is alive and the dialog is hidden, and any exception
            // from show() is ignored.
            if ((!mActivity.isFinishing()) && (!dialog.isShowing())) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void setTitle(String title) {
        if (dialog == null) {
            return;
        }

        // A null title hides the title text and shows a spacer view in its place.
        if (title == null) {
            titleText.setVisibility(View.GONE);
            titleSpaceView.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
            titleSpaceView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏进度条
     */
    public void hideLineProgress() {
        if (dialog == null) {
            return;
        }
        lineProgressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
    }

    /**
     * 更新进度条
     */
    public void updateProgress(int max, int process) {
        if (dialog == null) {
            return;
        }
        lineProgressBar.setMax(max);
        // max must be nonzero. div is a 1% step, and when max is below 100 it is 0, so any
        // increase updates the bar.
        int div = max / 100;

        // Example: with max 500, div is 5. Moving from 10 to 16 (a gain of 6) sets the bar to 16
        // and the text to 1600/500 = "3%". Moving from 10 to 14 changes nothing.
        if ((process - lineProgressBar.getProgress()) > div) {
            int per = process * 100 / max;
            lineProgressBar.setProgress(process);
            progressText.setText(per
                    + "%");
        }
    }


    @Override
    public void onClick(View v) {
        // The callback runs before dismissal, so it can still read the dialog's views.
        if (v == rightButton) {
            callback.onConfirm();
            dismissDialog();
        }
        if (v == leftButton) {
            callback.onCancel();
            dismissDialog();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        // Only the first back event counts, not auto-repeats. When not cancelable it returns
        // false, and the dialog, whose cancelable flag mirrors the field, does not close.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            if (!cancelable) {
                return false;
            }
            callback.onCancel();
            dismissDialog();
            return true;
        }
        return false;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // It returns false so the button's click listener still receives the event.
            if (leftButton.getVisibility() == View.VISIBLE) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    leftLineImage.setVisibility(View.GONE);
                    leftLineClickImage.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    leftLineImage.setVisibility(View.VISIBLE);
                    leftLineClickImage.setVisibility(View.GONE);
                }
            }
            return false;
        }
    };

}

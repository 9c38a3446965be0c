/*
 * Base for activities built from a layout id. It fixes the font scale at 1.0, rescales density to
 * a 414-wide design, and offers UI-thread helpers for one lazily created loading dialog and one
 * tip popup. onCreate sets the layout from getLayoutId, wires the optional back view, locks
 * portrait unless a subclass opts out, then calls initData. A touch-down outside the focused
 * EditText hides the keyboard, and a restored instance whose tracker config is missing restarts
 * the app.
 */
package com.velvabex.logoai.aiui.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.dialog.LoadingDialog;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

import unnamed.KeyboardHelper;
import unnamed.LoadingView;
import unnamed.TipDialog;
import unnamed.ToastDelegate;
import unnamed.TrackerManager;

public abstract class BaseActivity extends AppCompatActivity implements ToastDelegate, LoadingView, KeyboardHelper {

    /**
     * Starts empty and is updated by setToolbarTitle.
     */
    protected String pageTitle = "";
    /**
     * Created on the first showLoading and reused afterwards; until then dismissLoading does
     * nothing.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created on the first showPopup and reused; both of its listener callbacks are empty.
     */
    protected TipDialog popup;

    protected abstract int getLayoutId();

    /**
     * Called once from onCreate after the content view is set and the back view is wired, so
     * subclasses can look up views here.
     */
    protected abstract void initData();

    private void initUi() {
        initData();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            runOnUiThread(() -> {
                loadingDialog.dismiss();
            });
        }
    }

    public void showLoading(String msg) {
        runOnUiThread(() -> {
            // Only the message of the first call reaches the dialog constructor; later calls
            // reshow the same dialog with its original text.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(BaseActivity.this, msg);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.showDialog();
        });
    }

    protected void setImmersiveTitleBar(View view) {
        applyImmersionBar(view, false);
    }

    /**
     * Passes a null view, so only the bar fonts and icons are set and no title view is offset.
     */
    protected void setImmersiveStatusBar() {
        applyStatusBar(null, false);
    }

    protected boolean shouldLockPortrait() {
        return true;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Copies the incoming configuration and forces font scale 1.0, so text ignores the system
        // font-size setting; a user scale of 1.3 still renders at 1.0.
        final Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.fontScale = 1.0f;
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-down is inspected, and the event always continues to normal dispatch, so
        // hiding the keyboard never swallows a touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 在主线程中按 414 的设计宽度重新适配屏幕密度
     */
    @Override
    public Resources getResources() {
        // Off the main thread, resources are returned without the density conversion.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 414, true);
        }
        return super.getResources();
    }

    /**
     * 切换到横屏时也重新适配
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait changes are not re-adapted here; getResources converts again on its next
        // main-thread call.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensity(this, 414, true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bindBackButton and initData, since both look up
        // views by id.
        setContentView(getLayoutId());
        bindBackButton();
        if (shouldLockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initUi();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the window goes away; the tip popup is not dismissed
        // here.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the tracker's base config is gone after the restore, or reading it throws, the whole
        // app is restarted instead of continuing with missing state.
        try {
            if (TrackerManager.getInstance().getBaseConfig() == null) {
                BaseApplication.getInstance().restartApp();
            }
        } catch (Exception e) {
            BaseApplication.getInstance().restartApp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to Umeng analytics; this class makes no matching pause call.
        MobclickAgent.onResume(this);
    }

    /**
     * titleBar has ImmersionBar adjust the given view itself for the status bar height, whereas
     * applyStatusBar uses titleBarMarginTop and offsets the view with a top margin.
     */
    protected void applyImmersionBar(View view, boolean isDarkMode) {
        ImmersionBar.with(this)
                .titleBar(view)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .init();
    }

    protected void setToolbarTitle(String title) {
        this.pageTitle = title;
        // The title view is optional; layouts without it only update pageTitle.
        TextView titleView = findViewById(R.id.m_title_tv);
        if (titleView != null) titleView.setText(title);
    }

    public void showPopup(final String content) {
        runOnUiThread(() -> {
            // The content is only used when the popup is first built; later calls show the
            // existing popup with its first content.
            if (popup == null) {
                popup = new TipDialog(this, content, new TipDialog.TipDialogListener() {
                    @Override
                    public void onPopupDismiss() {

                    }

                    @Override
                    public void onPopupShow() {

                    }
                });
            }
            popup.showTip();
        });
    }

    protected void bindBackButton() {
        // Layouts without this id simply get no back handler.
        View backTextView = findViewById(R.id.m_back_iv);
        if (backTextView != null) {
            backTextView.setOnClickListener(view -> onBackClick(view));
        }
    }

    /**
     * Hides both the tip popup and the loading dialog, each only if it was already created.
     */
    public void hideOverlay() {
        if (popup != null) {
            runOnUiThread(() -> {
                popup.dismissTip();
            });
        }
        dismissLoading();
    }

    protected void setImmersiveTitleBarDefault(View view) {
        applyStatusBar(view, false);
    }

    protected void applyStatusBar(View view, boolean isDarkMode) {
        ImmersionBar.with(this)
                .titleBarMarginTop(view)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .init();
    }
}

/*
 * Base for view-binding activities. onCreate inflates the binding VB and sets its root as the
 * content, makes the status bar transparent with dark icons and edge-to-edge layout, and locks
 * portrait unless overridden. It then runs initViews followed by back-button wiring. It also fixes
 * density to a 414-wide design, hides the keyboard on touches outside the focused EditText, and
 * restarts the app when a restore finds no tracker config. It manages one lazily created loading
 * dialog and one tip popup whose listener is the activity itself, and clears binding in onDestroy.
 */
package com.velvabex.logoai.aiui.activity;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.dialog.LoadingDialog;
import com.velvabex.logoai.utils.Utils;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

import unnamed.KeyboardHelper;
import unnamed.LoadingView;
import unnamed.Logger3;
import unnamed.TipDialog;
import unnamed.ToastDelegate;
import unnamed.TrackerManager;
import unnamed.ViewBindingInflater;

public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity implements ToastDelegate, LoadingView, KeyboardHelper, TipDialog.TipDialogListener {
    /**
     * Null before onCreate, if inflation throws, and after onDestroy; subclasses should only read
     * it between those points.
     */
    protected VB binding;
    protected String pageTitle = "";
    /**
     * Public and never assigned in this class.
     */
    public String pageName;
    private LoadingDialog loadingDialog;

    protected TipDialog popup;

    protected abstract void initViews();

    /**
     * initViews runs before bindBackButton, so a click listener a subclass sets on m_back_iv
     * inside initViews is replaced by the default back handler.
     */
    private void initUi() {
        initViews();
        bindBackButton();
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
            // Only the first call's message reaches the constructor; later calls reshow the same
            // dialog with its original text.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(BaseVBActivity.this, msg);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.showDialog();
        });
    }

    /**
     * Uses the titleBar variant with light bar fonts and no keyboard handling.
     */
    protected void setImmersiveTitleBar(View view) {
        applyFullImmersion(view, false, false);
    }

    protected void bindBackButton() {
        View backView = findViewById(R.id.m_back_iv);
        if (backView != null) {
            backView.setOnClickListener(this::onBackClick);
        }
    }

    protected boolean shouldLockPortrait() {
        return true;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Overwrites every field of the override with the base context's current configuration
        // except uiMode, so only a night-mode override survives and font scale, locale or density
        // overrides passed in are discarded; a null override is passed through unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only finger-down is checked, and the event always continues to normal dispatch.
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
        // Off the main thread, resources come back without the density conversion.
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
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensity(this, 414, true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If inflation throws, only the message is logged: binding stays null, no content view
            // is set, and onCreate still goes on into initViews.
            binding = ViewBindingInflater.inflate(this, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (Exception e) {
            Logger3.error(e.getMessage());
        }
        Utils.setStatusBarFullTransparent(this);
        // Requests dark status-bar icons and lets content lay out under the status bar, so content
        // starts beneath it unless a title-bar helper offsets a view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (shouldLockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initUi();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy, and binding is cleared only
        // after it, so views stay reachable through binding during the superclass teardown.
        dismissLoading();
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restarts the whole app if the tracker's base config is missing after restore or reading
        // it throws.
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
        // Umeng analytics resume report; no matching pause call is made here.
        MobclickAgent.onResume(this);
    }

    /**
     * Offsets the view with a top margin for the status bar; when keyboardEnable is true,
     * ImmersionBar resizes the layout for the soft keyboard.
     */
    protected void applyImmersionBar(View view, boolean isDarkMode, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .titleBarMarginTop(view)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Empty because the activity is its own TipDialog listener (see showPopup); subclasses
     * override these to react.
     */
    @Override
    public void onPopupShow() {

    }

    protected void setToolbarTitle(String title) {
        this.pageTitle = title;
        TextView titleView = findViewById(R.id.m_title_tv);
        if (titleView != null) titleView.setText(title);
    }

    public void showPopup(final String content) {
        runOnUiThread(() -> {
            if (popup == null) {
                // The content is used only on first creation; later calls reshow the first popup
                // with its original text.
                popup = new TipDialog(this, content, this);
            }
            popup.showTip();
        });
    }

    /**
     * May return null under the same conditions as binding.
     */
    public VB getBinding() {
        return binding;
    }

    /**
     * Hides both the tip popup and the loading dialog, each only if already created.
     */
    public void hideOverlay() {
        if (popup != null) {
            runOnUiThread(() -> {
                popup.dismissTip();
            });
        }
        dismissLoading();
    }

    /**
     * With a null view, only dark bar fonts and icons are set and no title view is offset.
     */
    protected void setDefaultImmersiveBar() {
        applyImmersionBar(null, true, false);
    }

    @Override
    public void onPopupDismiss() {

    }

    /**
     * titleBar adjusts the given view itself for the status bar height, whereas applyImmersionBar
     * shifts it with a top margin.
     */
    protected void applyFullImmersion(View view, boolean isDarkMode, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .titleBar(view)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    protected void setImmersiveTitleBarDarkMode(View view) {
        applyImmersionBar(view, true, false);
    }
}

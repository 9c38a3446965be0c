/*
 * Shows an account-cancellation page in a WebView and, after the user confirms, sends the stored
 * login credentials to the server and wipes local user data. initData prepares the WebView and
 * wires the confirm button. A click disables the button and opens a two-choice tip whose answer
 * goes to UnregisterConfirmListener, which calls requestUnregister for position 1. The request
 * callback posts a message to messageHandler, which on success clears the data and closes the
 * screen, and on failure re-enables the button and shows an alert.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.utils.CommonConfig;
import com.velvabex.logoai.utils.CommonSetting;
import com.velvabex.logoai.utils.FileUtil;
import com.velvabex.logoai.utils.ProgressWheel;
import com.velvabex.logoai.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AlertHelper;
import unnamed.ApiClient;
import unnamed.CouponEvent;
import unnamed.EventBusHolder;
import unnamed.ResultCallback3;
import unnamed.UserManager;

public class UnregisterActivity extends BaseActivity {


    private RelativeLayout loadingLayout;
    private ProgressWheel progressWheel;
    LinearLayout rootLayout;
    TextView titleView;
    WebView webView;
    private boolean submitting = false;

    /**
     * Message codes passed from the network callback to messageHandler; the switch there handles
     * only these two values.
     */
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILED = 2;

    /**
     * Handler(Callback) binds to the Looper of the thread that builds the activity, the main
     * thread, so whatever thread ApiClient calls back on, the toast, view and finish calls below
     * run on the UI thread.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    Toast.makeText(UnregisterActivity.this, "注销成功！", Toast.LENGTH_LONG).show();
                    clearUserData();
                    break;


                case MSG_FAILED:
                    // Re-enables the button that onConfirmClick disabled, so the user can try
                    // again after the alert.
                    findViewById(R.id.confirm).setClickable(true);
                    String err = "认证出错，请退出后重新登录，然后再试一次， 或者您也可以联系客服进行删除！";
                    AlertHelper.showMessage(UnregisterActivity.this, err);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    /**
     * Package-private so UnregisterConfirmListener can call it. Sends the login type and the three
     * auth fields from UserManager as one JSON object under request code "10005". The failure text
     * is attached to msg.obj, but the MSG_FAILED branch shows a fixed message instead of reading
     * it.
     */
    final void requestUnregister() {
        HashMap params = new HashMap<>();
        params.put("authtype", UserManager.getInstance().loginType);
        params.put("authname", UserManager.getInstance().authName);
        params.put("authpassword", UserManager.getInstance().authPassword);
        params.put("authunionid", UserManager.getInstance().authUnionId);

        ApiClient.postRequest(this, "10005", new Gson().toJson(params), new ResultCallback3() {
            @Override
            public void onFailed(String info) {
                Message msg = messageHandler.obtainMessage(MSG_FAILED);
                msg.obj = info;
                msg.sendToTarget();
            }

            @Override
            public void onSuccess(String response) {

                messageHandler.sendEmptyMessage(MSG_SUCCESS);
            }
        });

    }


    /**
     * Any exception from startActivity is printed and swallowed, so a failed launch never crashes
     * the caller.
     */
    public static void start(Activity c) {
        try {
            Intent intent = new Intent(c, UnregisterActivity.class);
            c.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Disabling the button first keeps repeated taps from opening more dialogs; the listener
     * re-enables it once a choice is made.
     */
    private void onConfirmClick(View v) {
        findViewById(R.id.confirm).setClickable(false);

        Utils.showTip(this, "是否要注销您的账号", "取消", "注销", new UnregisterConfirmListener(this));
    }

    /**
     * Revokes the WeChat authorization through Umeng, deletes the app's files, blanks every login
     * and profile field in UserManager, and resets the VIP settings. save() runs after the fields
     * are blanked so the stored copy is empty too. The refresh event then tells other screens to
     * reload, and the activity closes.
     */
    public void clearUserData() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        FileUtil.delAllFile(CommonConfig.getRootPath());
        FileUtil.delAllFile("/data/data/com.example.LogoAI/cache");
        FileUtil.delAllFile("/data/data/com.example.LogoAI/databases");
        FileUtil.delAllFile("/data/data/com.example.LogoAI/shared_prefs");

        UserManager.getInstance().userName = "";
        UserManager.getInstance().avatarUrl = "";
        UserManager.getInstance().loginType = "";
        UserManager.getInstance().openId = "";
        UserManager.getInstance().phone = "";
        UserManager.getInstance().wechatName = "";
        UserManager.getInstance().nickname = "";
        UserManager.getInstance().vipStatus = 0;
        UserManager.getInstance().authName = "";
        UserManager.getInstance().authPassword = "";
        UserManager.getInstance().sex = 0;
        UserManager.getInstance().birthday = "";
        UserManager.getInstance().deviceToken = "";
        UserManager.getInstance().city = "";
        UserManager.getInstance().authPassword = "";
        UserManager.getInstance().authUnionId = "";
        // sessionId and userId are static fields of UserManager
        UserManager.getInstance().sessionId = "";
        UserManager.getInstance().userId = "";
        // Replaced with a new empty list, not cleared in place, so any holder of the old list
        // keeps its contents.
        UserManager.getInstance().orders = new ArrayList<>();
        UserManager.getInstance().city = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");


        UserManager.getInstance().save();


        // Subscribers to "refresh" receive a CouponEvent tagged "userinfo" and reload the
        // now-empty profile.
        EventBusHolder.getInstance().post("refresh", new CouponEvent("userinfo"));
        finish();
    }

    public void setupConfirmButton() {
        findViewById(R.id.confirm).setOnClickListener(view -> onConfirmClick(view));

    }


    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and leaves the activity only when there
        // is nothing left to go back to.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView with the activity stops its timers and scripts while the screen is
        // hidden; onResume restarts them.
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }

    @Override
    protected void initData() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        this.progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        this.loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);


        titleView.setText("注销账号");
        setImmersiveTitleBarDefault(rootLayout);
        this.webView = (WebView) findViewById(R.id.webView1);
        // Cache, form data, history and all web storage are wiped before the page loads, so it
        // starts with no state from earlier visits.
        this.webView.clearCache(true);
        this.webView.clearFormData();
        this.webView.clearHistory();
        WebStorage.getInstance().deleteAllData();

        this.webView.getSettings().setJavaScriptEnabled(true);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (100 == newProgress) {
                    UnregisterActivity.this.loadingLayout.setVisibility(View.GONE);
                } else if (UnregisterActivity.this.loadingLayout.getVisibility() != 0) {
                    UnregisterActivity.this.loadingLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView never follows links on its own: http and https
                // links load in this same view, and every other scheme is dropped.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        this.webView.loadUrl("https://www.app-vendor.example/newapp/app_unregister.html");

        // The button is wired last, after the WebView and loading views exist.
        setupConfirmButton();
    }
}

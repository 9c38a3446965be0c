/*
 * Decides on each launch whether the user has already agreed to the current terms, then plays the
 * slogan animation and moves on to MainActivity. initData compares the version code saved at last
 * consent with the current one. If they match, it calls initUi at once. Otherwise it opens
 * StatementActivity, whose answer comes back as a "refresh" bus event handled by onRefresh. A
 * refusal there shows an in-place consent dialog that either records consent or exits the process.
 * One main-thread Handler carries agreement-link clicks, the delayed jump to MainActivity and the
 * dialog request, and every path clears it before leaving.
 */
package com.velvabex.logoai.aiui.activity;

import androidx.annotation.Nullable;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.HelpActivity;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;
import com.umeng.commonsdk.UMConfigure;

import unnamed.AppConfig;
import unnamed.CouponEvent;
import com.bumptech.glide.load.DataSource;
import unnamed.EventBusHolder;
import unnamed.ExecutionTarget;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;
import unnamed.InitSdkTask;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import unnamed.RxBusSubscribe;
import unnamed.ThreadMode;
import unnamed.UserManager;

public class SplashActivity extends BaseActivity {
    private static final String VERSION_KEY = "version";
    /**
     * Despite the name, this is only a message code that shows the consent dialog; it is sent
     * without any delay.
     */
    private static final int MSG_SPLASH_DELAY = 2000;
    private static final int MSG_GO_MAIN = 1;
    private static final int MSG_SHOW_AGREEMENT = 2;
    /**
     * Created during field initialisation on the main thread, so every message runs on the UI
     * thread. Returning false lets Handler's own handleMessage run too.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_AGREEMENT:
                    // arg1 carries the LinkSpan type: 1 opens the user agreement, and any other
                    // value opens the privacy policy, both at the URL in obj.
                    if (msg.arg1 == 1) {
                        HelpActivity.start(SplashActivity.this, "用户服务条款", (String) msg.obj);
                    } else {
                        HelpActivity.start(SplashActivity.this, getString(R.string.app_name) + "隐私政策", (String) msg.obj);
                    }
                    break;
                case MSG_GO_MAIN:
                    goToMain();
                    break;
                case MSG_SPLASH_DELAY:
                    showStatementDialog();
                    break;
            }
            return false;
        }
    });

    /**
     * 展示用户隐私声明框
     */
    private void showStatementDialog() {
        // setContentView is called after show(), once the dialog's window exists. Cancel is
        // disabled, so the user has to pick one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_statement);

        final View cancle = dialog.findViewById(R.id.disagreement);
        final View sure = dialog.findViewById(R.id.agreement);
        TextView content = dialog.findViewById(R.id.content);
        String str = "感谢您使用" + getString(R.string.app_name) + "软件，在使用我们的软件前请您仔细阅读《隐私政策》及《用户协议》、为保证您可以正常使用本软件所有功能，请同意我们的协议。";
        SpannableString spannableString = new SpannableString(str);
        // Marks every occurrence of the bracketed title; 6 is its length including both brackets.
        // The next search starts one character past the last match, and the sentence holds one
        // occurrence, so the loop runs once.
        int start1 = str.indexOf("《用户协议》");
        while (start1 != -1) {
            int end = start1 + 6;
            spannableString.setSpan(new LinkSpan(this, 1, Utils.getUserStatementUrl()), start1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start1 += 1;
            start1 = str.indexOf("《用户协议》", start1);
        }

        start1 = str.indexOf("《隐私政策》");
        while (start1 != -1) {
            int end = start1 + 6;
            spannableString.setSpan(new LinkSpan(this, 2, Utils.getPricacyUrl()), start1, end
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start1 += 1;
            start1 = str.indexOf("《隐私政策》", start1);
        }
        content.setText(spannableString);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving the current version code makes the next launch skip the statement page
                // until the app version changes.
                SPUtils.put(VERSION_KEY, Utils.getVersionCode());
                initUi();
                dialog.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the whole process when the user declines again.
                System.exit(0);
                dialog.dismiss();
            }
        });
    }

    /**
     * Link clicks are posted through the handler as MSG_SHOW_AGREEMENT rather than starting
     * HelpActivity directly; type selects the page title.
     */
    private class LinkSpan extends ClickableSpan {
        private Context context;
        private String url;
        int type;

        public LinkSpan(SplashActivity activity, int type, String url) {
            this.context = activity;
            this.url = url;
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            Message message = handler.obtainMessage(MSG_SHOW_AGREEMENT);
            message.obj = url;
            message.arg1 = type;
            message.sendToTarget();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Blue, un-underlined link text.
            ds.setColor(Color.BLUE);//设置链接文字颜色
            ds.setUnderlineText(false);
        }
    }

    private void initSdkTask() {
        new InitSdkTask(this).execute();
    }

    /**
     * 展示用户隐私声明内容页面
     */
    private void gotoStatementPage() {
        Intent intent = new Intent(this, StatementActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到首页
     */
    private void goToMain() {
        // Drops any other pending messages, so none fire after this activity finishes.
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * 初始化设备号
     */
    private void initDeviceInfo() {
        String deviceId;
        // A logged-in user's stored device id takes precedence over the one computed from the
        // device.
        if (UserManager.getInstance().isLoggedIn()) {
            deviceId = UserManager.getInstance().deviceId;
        } else {
            deviceId = Utils.getDeviceId(this);
        }

        BaseApplication.setDeviceId(deviceId);

        // The tracking SDK is only initialised when no UA value is configured.
        if (StringUtil.isEmpty(AppConfig.getInstance().getUa())) {
            BaseApplication.getInstance().initTrackingSdk();
        }
    }

    /**
     * 初始化用户界面
     */
    private void initUi() {
        // Records consent before initialising the SDKs and device info, which this path only
        // reaches after agreement.
        SPUtils.put("agree_permission", true);
        BaseApplication application = BaseApplication.getInstance();
        application.initSdk();
        initDeviceInfo();
        ImageView im = findViewById(R.id.iv_slogan);
        Glide.with(this).asGif().load(R.drawable.slogan).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // If the GIF fails to load, the app still moves on after 3 seconds; a successful
                // load plays once and waits 4 seconds. Returning false keeps Glide's default
                // handling.
                handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 3000);
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                resource.setLoopCount(1);
                handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 4000);
                return false;
            }
        }).into(im);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus events and pending handler messages from reaching a destroyed activity.
        EventBusHolder.getInstance().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the result that StatementActivity posts under the "refresh" tag; any other type
     * string is ignored.
     */
    @ExecutionTarget(tags = @RxBusSubscribe("refresh"), thread = ThreadMode.MAIN_THREAD)
    public void onRefresh(CouponEvent type) {
        if (type.type.equals("agree_xieyi")) {
            SPUtils.put(VERSION_KEY, Utils.getVersionCode());
            initUi();
        } else if (type.type.equals("refuse_xieyi")) {
            // On refusal, the denied policy grant is reported and the flag cleared, and then the
            // in-place consent dialog is shown as a second chance.
            UMConfigure.submitPolicyGrantResult(SplashActivity.this, false);
            SPUtils.put("agree_permission", false);
            handler.sendEmptyMessage(MSG_SPLASH_DELAY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void initData() {
        setImmersiveStatusBar();
        EventBusHolder.getInstance().register(this);
        // Defaults to 0 when consent was never given, so a first launch always goes to the
        // statement page.
        int version = (int) SPUtils.get(VERSION_KEY, 0);
        if (version == Utils.getVersionCode()) {
            initUi();
        } else {
            // The result arrives asynchronously through onRefresh; this method does not wait for
            // it.
            gotoStatementPage();
        }
        // Runs on both branches, before the user's answer is known.
        initSdkTask();
    }
}

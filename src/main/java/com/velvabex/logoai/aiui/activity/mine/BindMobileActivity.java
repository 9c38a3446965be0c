/*
 * Binds a phone number to the current user after SMS verification. initViews reads the intent
 * extras, caches the views and wires the click handlers. The get-code tap checks the number and
 * asks AuthCodeSender for a code; its success callback stores the returned code and the number it
 * was sent to, then posts a message that starts a 60-second countdown on the button. The submit
 * tap goes ahead only when the typed code and the current number both match those stored values.
 * It then uploads the user info and, on success, refreshes the user, posts a completion event and
 * finishes. Callback results reach the UI through the shared handler, which onDestroy clears.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseVBActivity;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.StringUtil;

import unnamed.AuthCodeSender;
import unnamed.ActionRouter;
import unnamed.BindMobileBinding;
import unnamed.CouponEvent;
import unnamed.EventBusHolder;
import unnamed.NumberUtils;
import unnamed.ResultCallback3;
import unnamed.ToastUtils;
import unnamed.UserInfoSyncer;
import unnamed.UserManager;

public class BindMobileActivity extends BaseVBActivity<BindMobileBinding> {

    LinearLayout rootLayout;
    TextView titleView;
    EditText phoneEdit;
    EditText codeEdit;
    TextView getCodeView;
    GradientView bindGradientView;

    String phone, status;
    /**
     * verifyCode is the code handed back by AuthCodeSender's success callback and stays null until
     * one arrives; inputCode is what the user typed at submit time.
     */
    String verifyCode, inputCode;
    /**
     * Number the last code was sent to, so a code stops matching once the phone field is changed
     * to another number.
     */
    private String codePhone;
    String type;

    private static final int MSG_CODE_SENT = 0;
    private static final int MSG_TOAST = 1;
    private static final int MSG_FINISH = 3;
    private static final int MSG_TOAST_FINISH = 4;

    //倒计时的时间
    private int countdown;
    /**
     * Start value that initViews copies into countdown.
     */
    private final int countdownSeconds = 60;

    /**
     * Built on the main thread with the activity, so messages sent from the request callbacks are
     * handled there; each case reads msg.what and, for toasts, a String in msg.obj.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages arriving after finish() has begun are dropped, so no toast or countdown
            // starts on a closing screen.
            if (isFinishing()) return;

            switch (msg.what) {
                case MSG_CODE_SENT:
                    ToastUtils.show(BindMobileActivity.this, "验证码已发送!");
                    // 倒计时,更新文字
                    startCountdown();
                    break;
                case MSG_TOAST_FINISH:
                    // Shows the String in msg.obj, then closes the screen.
                    String toastMsg = (String) msg.obj;
                    ToastUtils.show(BindMobileActivity.this, toastMsg);
                    finish();
                    break;
                case MSG_TOAST:
                    String msgR = (String) msg.obj;
                    ToastUtils.show(BindMobileActivity.this, msgR);
                    break;
                case MSG_FINISH:
                    finish();
                    break;
            }
        }
    };

    /**
     * 验证码倒计时
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks once a second: starting from 60, the button reads 60s, then 59s down to 0s;
            // the next tick takes it to -1, which restores the label, the red colour and
            // clickability and resets the counter to 60 for the next request.
            countdown--;
            if (countdown >= 0) {
                getCodeView.setText("获取验证码(" + String.valueOf(countdown) + "s)");
                getCodeView.setTextColor(getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                getCodeView.setText("获取验证码");
                countdown = 60;
                getCodeView.setClickable(true);
                getCodeView.setTextColor(getResources().getColor(R.color.red));
            }
        }
    };

    private void onCloseClicked(View view) {
        ActionRouter
                .with(this)
                .open("", null);
        finish();
    }

    private void startCountdown() {
        // The button is disabled here, only after a code was sent, so repeat requests are blocked
        // while the countdown runs; a failed request leaves it clickable.
        getCodeView.setClickable(false);
        getCodeView.setText("获取验证码(" + String.valueOf(countdown) + "s)");
        getCodeView.setTextColor(getResources().getColor(R.color.third_color));
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode() {
        // Captures the number now, because phone is reassigned on every get-code or submit tap,
        // and codePhone must record the number this code belongs to.
        final String requestedPhone = phone;
        new AuthCodeSender(this).requestAuthCode(new ResultCallback3() {
            @Override
            public void onFailed(String msg) {
                // Failures are routed through the handler as a toast carrying the error text.
                Message message = new Message();
                message.obj = msg;
                message.what = MSG_TOAST;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String msg) {
                // The success payload is the code itself, which onSubmitClicked compares with the
                // user's input.
                verifyCode = msg;
                codePhone = requestedPhone;
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }
        }, phone);
    }

    private void onGetCodeClicked(View view) {
        phone = phoneEdit.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号!");
            return;
        }
        if (!NumberUtils.isPhoneNumber(phone)) {
            ToastUtils.show(this, "手机号格式不正确!");
            return;
        }
        requestSmsCode();
    }

    /**
     * Checks run in order and stop at the first failure: empty number, bad format, empty code,
     * then mismatch. Before any code has arrived verifyCode is null, so inputCode.equals(null) is
     * false and the user sees the incorrect-code toast; the right code typed after editing the
     * field to a different number also fails, this time on codePhone.
     */
    private void onSubmitClicked(View view) {
        phone = phoneEdit.getText().toString();
        inputCode = codeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号!");
        } else if (!NumberUtils.isPhoneNumber(phone)) {
            ToastUtils.show(this, "手机号格式不正确!");
        } else if (TextUtils.isEmpty(inputCode)) {
            ToastUtils.show(this, "请输入验证码!");
        } else if (!inputCode.equals(verifyCode) || !phone.equals(codePhone)) {
            ToastUtils.show(this, "验证码不正确!");
        } else {
            bindMobile();
        }

    }

    private void onBackClicked(View view) {
        ActionRouter
                .with(this)
                .open("", null);
        finish();
    }

    /**
     * 绑定手机号码
     */
    private void bindMobile() {
        // The number is written to the shared UserManager before the upload and stays there if the
        // upload fails.
        UserManager.getInstance().phone = phone;
        new UserInfoSyncer(this).uploadUserInfo(new UserInfoSyncer.SubmitCallback() {
            @Override
            public void onFailed(String msg) {
                Message message = new Message();
                message.what = MSG_TOAST;
                message.obj = msg;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String msg) {
                // Marks this screen as completed and stores isBind as false; initViews sets it to
                // true when a status extra is present.
                status = "onSuccess";
                SPUtils.put("isBind", false);
                UserManager.getInstance().refreshUser();

                ActionRouter
                        .with(BindMobileActivity.this)
                        .open("", null);

                EventBusHolder.getInstance().post("refresh", new CouponEvent("login_complete"));

                showText("登录成功");

                finish();
            }

        });

    }

    /**
     * A view keeps one click listener, so the second assignment to actionButton replaces the first
     * and its taps run onSubmitClicked; bindGradientView leads to onBackClicked.
     */
    public void bindClickListeners() {
        ((BindMobileBinding) binding).bindGradientView.setOnClickListener(this::onBackClicked);
        ((BindMobileBinding) binding).actionButton.setOnClickListener(this::onCloseClicked);
        ((BindMobileBinding) binding).getCodeView.setOnClickListener(this::onGetCodeClicked);
        ((BindMobileBinding) binding).actionButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActionRouter
                .with(this)
                .open("", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除所有 Runnable 和消息
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initViews() {
        rootLayout = ((BindMobileBinding) binding).toolbar.rootLl;
        titleView = ((BindMobileBinding) binding).toolbar.titleTv;
        phoneEdit = ((BindMobileBinding) binding).phoneEdit;
        codeEdit = ((BindMobileBinding) binding).codeEdit;
        getCodeView = ((BindMobileBinding) binding).getCodeView;
        bindGradientView = ((BindMobileBinding) binding).bindGradientView;

        // status decides the layout below: if it is absent or empty, bindGradientView is shown;
        // any other value hides it and stores isBind as true.
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");

        setImmersiveTitleBarDarkMode(rootLayout);
        titleView.setText("手机绑定");

        countdown = countdownSeconds;

        if (StringUtil.isEmpty(status)) {
            bindGradientView.setVisibility(View.VISIBLE);
        } else {
            SPUtils.put("isBind", true);
            bindGradientView.setVisibility(View.GONE);
        }

        bindClickListeners();
    }
}

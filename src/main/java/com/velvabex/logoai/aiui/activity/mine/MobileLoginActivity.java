/*
 * Runs the phone login screen, which offers three ways in: an SMS code, one-tap number
 * authentication through PhoneNumberAuthHelper, and third-party authorization through UMShareAPI.
 * Every way ends in a LoginManager call with this activity as the callback. Those results, and the
 * network callbacks, are posted to messageHandler, so dialogs, toasts and finish() run on the
 * thread that built the activity. The three ways share the phoneNumber field, and SMS login also
 * compares against smsAuthCode and codePhone, which are recorded when a code is sent. initData
 * must run first: it builds authHelper and the views, then attaches the click listeners.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.network.bean.ParamsInfos;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AuthCodeSender;
import unnamed.ChannelConfig;
import unnamed.ConfirmDialog;
import unnamed.CouponEvent;
import unnamed.EventBusHolder;
import unnamed.LoginManager;
import unnamed.NumberUtils;
import unnamed.PrivacyDialogHelper;
import unnamed.ResultCallback3;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;

public class MobileLoginActivity extends BaseActivity implements LoginManager.LoginCallback {

   EditText phoneEdit;
   EditText codeEdit;
   TextView getCodeButton;
   ImageView agreementIcon;
   /**
    * Starts false. The icon toggles it, and confirming the agreement dialog sets it to true. While
    * false, it blocks one-tap login, SMS login and QQ login.
    */
   boolean agreementChecked = false;
   String phoneNumber;
   String smsCode;
   /**
    * Code returned by AuthCodeSender, which onLoginClick compares exactly against the typed code.
    * It stays null until a code has been sent, so a normal number cannot pass the check before
    * then.
    */
   String smsAuthCode;
   /**
    * Number the last code was sent to. It is captured before the request starts, so later edits to
    * the phone field cannot change it.
    */
   private String codePhone;
   String pendingToken;
   String pendingSecret;

   private ProgressDialog loadingDialog3;
   /**
    * Seconds left on the resend countdown. It is set to COUNTDOWN_TOTAL in initData and again
    * whenever a countdown finishes.
    */
   private int countdownSeconds;
   private final int COUNTDOWN_TOTAL = 60;//秒

   /**
    * Message codes for messageHandler. Each value is distinct, so the if-chain below can tell them
    * apart.
    */
   public final int MSG_SUBMIT_LOGIN = 2000;
   public final int MSG_SUCCESS = 0;
   public final int MSG_FAILED = 1;
   public final int MSG_CODE_SENT = 2;
   public final int MSG_TOAST = 3;

   /**
    * Built with the no-argument Looper form, so it runs on the thread that creates the activity.
    * It returns false, which means Handler.handleMessage is also called afterwards.
    */
   private final Handler messageHandler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {

         int what = msg.what;
         if (what == MSG_SUCCESS) {
            dismissLoading();
            finish();
         } else if (what == MSG_FAILED) {
            final String info = (String) msg.obj;
            dismissLoading();
            Toast.makeText(MobileLoginActivity.this, info, Toast.LENGTH_SHORT).show();
            // A failed LoginManager login shows the reason and then closes the screen, just as a
            // success does.
            finish();
         } else if (what == MSG_CODE_SENT) {
            ToastUtils.show(MobileLoginActivity.this, "验证码已发送!");
            startCountdown();
         } else if (what == MSG_TOAST) {
            final String info = (String) msg.obj;
            Toast.makeText(MobileLoginActivity.this, info, Toast.LENGTH_SHORT).show();
         } else if (what == MSG_SUBMIT_LOGIN) {
            // Sent by fetchPhoneNumber once the server returns a number. This moves the
            // LoginManager call off the network callback and onto the handler.
            submitLogin();
         }
         return false;
      }
   });

   /**
    * Runs once per second after startCountdown. Trace: the button shows 60s, and a tick after 1s
    * shows 59s, down to 0s. The next tick makes the count -1, which restores the label, resets the
    * count to 60 and makes the button clickable again, so the button is locked for about 61
    * seconds.
    */
   private Runnable countdownTask = new Runnable() {
      @Override
      public void run() {
         countdownSeconds--;
         if (countdownSeconds >= 0) {
            getCodeButton.setText("获取验证码(" + String.valueOf(countdownSeconds) + "s)");
            getCodeButton.setTextColor(getResources().getColor(R.color.third_color));
            messageHandler.postDelayed(this, 1000);
         } else {
            getCodeButton.setText("获取验证码");
            countdownSeconds = COUNTDOWN_TOTAL;
            getCodeButton.setClickable(true);
            getCodeButton.setTextColor(getResources().getColor(R.color.red));
         }
      }
   };

   /**
    * 一键登录
    */
   private PhoneNumberAuthHelper authHelper;
   /**
    * Created in initAuthHelper before the helper is fetched, and passed again whenever
    * startOneClickAuth fetches the helper.
    */
   private TokenResultListener tokenListener;

   /**
    * 第三方登录
    */
   UMShareAPI shareApi;
   /**
    * Only results whose media name contains "wx" are turned into login parameters. Results from
    * other platforms reach onComplete but do nothing.
    */
   UMAuthListener authListener = new UMAuthListener() {
      @Override
      public void onStart(SHARE_MEDIA share_media) {

      }

      @Override
      public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
         if(share_media.getName().contains("wx")){
            ParamsInfos paramInfo = new ParamsInfos();
            paramInfo.authtype = "weixin";
            paramInfo.authname = map.get("name");
            // The password is the unionid with a constant suffix added, so the same account always
            // produces the same value.
            paramInfo.authpassword = map.get("unionid") + "YOUR_PASSWORD_SUFFIX";
            paramInfo.authunionid = map.get("unionid");
            paramInfo.name = map.get("name");
            // Only the exact string "男" maps to "m"; every other gender value maps to "f".
            paramInfo.sex = map.get("gender").equals("男") ? "m" : "f";
            paramInfo.qq = "";
            paramInfo.telephone = "";
            paramInfo.weixin = "";
            paramInfo.email = "";
            paramInfo.photo = map.get("iconurl");
            thirdPartyLogin(paramInfo);
         }
      }

      @Override
      public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
         // Only errors whose message contains "没有安装应用" show a hint. A "wx" name is matched by
         // substring, while "qq" must match exactly.
         if(throwable.getMessage().contains("没有安装应用")){
            if(share_media.getName().contains("wx")){
               ToastUtils.show(MobileLoginActivity.this, "请先安装微信！");
            }else if(share_media.getName().equals("qq")){
               ToastUtils.show(MobileLoginActivity.this, "请先安装QQ！");
            }
         }
      }

      @Override
      public void onCancel(SHARE_MEDIA share_media, int i) {

      }
   };

   @Override
   protected int getLayoutId() {
      return R.layout.activity_mobile_login;
   }

   //显示进度条
   public void showProgress(String msg) {
      // The dialog is created once and reused; later calls only replace its message.
      if (loadingDialog3 == null) {
         loadingDialog3 = new ProgressDialog(this);
         loadingDialog3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      }

      loadingDialog3.setMessage(msg);
      loadingDialog3.setCancelable(true);
      loadingDialog3.show();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Passes the result on so that UMShareAPI can finish an authorization it started and call
      // authListener.
      UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Closes this class's own spinner and also the loading UI opened through showLoading.
    */
   public void dismissLoading2() {
      if (loadingDialog3 != null) {
         loadingDialog3.dismiss();
      }
      dismissLoading();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // 移除所有类型的回调
      messageHandler.removeCallbacksAndMessages(null);
   }

   @Override
   public void onFailed(String msg) {
      // Hands the reason to MSG_FAILED, which shows it as a toast and finishes the activity.
      Message msgObj = new Message();
      msgObj.what = MSG_FAILED;
      msgObj.obj = msg;
      messageHandler.sendMessage(msgObj);
   }

   @Override
   public void onSuccess() {
      Message message = new Message();
      message.what = MSG_SUCCESS;
      messageHandler.sendMessage(message);
   }

   /**
    * Passes timer straight to getLoginToken; startOneClickAuth uses 5000. The spinner appears
    * right after the request is made, and the token listener later dismisses it.
    */
   public void startAuthPage(final int timer) {
      authHelper.getLoginToken(this, timer);
      showProgress("正在唤起授权页");
   }

   /**
    * fetchPhoneNumber only starts an asynchronous request, so the spinner closes straight away.
    * The SDK's authorization page is then closed on the UI thread from a background task.
    */
   public void completeOneKeyLogin(final String token) {
      fetchPhoneNumber(token);
      dismissLoading2();
      // 后台任务中切回主线程关闭授权页
      TaskExecutor.execute(new Runnable() {
         @Override
         public void run() {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  authHelper.quitLoginPage();
               }
            });
         }
      });
   }

   @Override
   protected void initData() {
      phoneEdit = findViewById(R.id.m_phone_et);
      codeEdit = findViewById(R.id.m_code_et);
      getCodeButton = findViewById(R.id.m_code_tv);
      agreementIcon = findViewById(R.id.m_choice_iv);
      countdownSeconds = COUNTDOWN_TOTAL;
      String secret = "YOUR_AUTH_SDK_SECRET";
      // The secret must be set on the helper before any one-tap attempt, which is why this runs
      // during initData.
      initAuthHelper(secret);
      setImmersiveStatusBar();

      shareApi = UMShareAPI.get(this);
      Utils.UMInit(this);

      // The extra login entry is only visible for the "xiaomi2" channel.
      if ("xiaomi2".equals(ChannelConfig.channel)) {
         findViewById(R.id.xiaomi).setVisibility(View.VISIBLE);
      } else {
         findViewById(R.id.xiaomi).setVisibility(View.GONE);
      }

      // Runs last, because the listeners use views that were looked up above.
      initListeners();
   }

   /**
    * Fetches the helper again with the application context and the same listener. It checks the
    * environment for the login service, then opens the authorization page.
    */
   void startOneClickAuth() {
      authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
      authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
      authHelper.keepAuthPageLandscapeFullSreen(true);
      startAuthPage(5000);
   }

   private void initAuthHelper(String secret) {
      tokenListener = new TokenResultListener() {
         @Override
         public void onTokenSuccess(final String ret) {
            try {
               TokenRet tokenRet = TokenRet.fromJson(ret);
               // Only code 600000 leads to login. It swaps the token for a phone number and then
               // clears the auth listener so no further events arrive.
               if ("600001".equals(tokenRet.getCode())) {
               }
               if ("600000".equals(tokenRet.getCode())) {
                  completeOneKeyLogin(tokenRet.getToken());
                  authHelper.setAuthListener(null);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         @Override
         public void onTokenFailed(final String msg) {
            // Closes both the SDK loading view and this screen's spinner first. It then shows the
            // fallback toast for every failure code except 700000. A parse error is only printed,
            // and the listener is cleared either way.
            authHelper.hideLoginLoading();
            dismissLoading2();
            try {
               TokenRet tokenRet = TokenRet.fromJson(msg);
               if (!"700000".equals(tokenRet.getCode())) {
                  ToastUtils.show(MobileLoginActivity.this, "一键登录失败请使用其他登录方式");
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            authHelper.setAuthListener(null);
         }
      };

      authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
      authHelper.getReporter().setLoggerEnable(true);
      authHelper.setAuthSDKInfo(secret);

      // Login button background: a left-to-right linear gradient between two ARGB colors. The
      // corner radius is 22 scaled by density, so a density of 3 gives 66 pixels.
      GradientDrawable shape = new GradientDrawable();
      shape.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
      float density = getResources().getDisplayMetrics().density;
      int resource[] = new int[2];
      resource[0] = 0xff3366cc;
      resource[1] = 0xff1bd3fc;
      shape.setColors(resource);
      shape.setCornerRadius(22 * density);
      shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);

      AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
         .setLogBtnText("\u2f00键登录")
         .setLogBtnBackgroundDrawable(shape)
         .setLogBtnTextColor(0xffffffff)
         .setLogoHidden(false)
         .setNavColor(getResources().getColor(R.color.c_3366cc))
         .setStatusBarColor(getResources().getColor(R.color.c_3366cc))
         .setNavText("本机登录")
         .setNavTextColor(0xffffffff)
         .setNumberColor(0xffffffff)
         .setNumberSize(28)
         .setNumberColor(0xff000000);

      // The UI config must be applied before getLoginToken opens the page in order to take effect
      // on it.
      authHelper.setAuthUIConfig(builder.create());
   }

   /**
    * Locks the button, shows the current count, and schedules the first countdownTask tick one
    * second later.
    */
   private void startCountdown() {
      getCodeButton.setClickable(false);
      getCodeButton.setText("获取验证码" + '(' + String.valueOf(countdownSeconds) + "s)");
      getCodeButton.setTextColor(getResources().getColor(R.color.third_color));
      messageHandler.postDelayed(countdownTask, 1000);
   }

   /**
    * Posts {"accesstoken": token} as JSON to request "10007" and reads data.telephone from the
    * reply. A missing field, a parse error or a request failure all give the same fallback toast,
    * and no login starts.
    */
   private void fetchPhoneNumber(String accessToken) {
      Map<String, String> paramsMap = new HashMap<>();
      paramsMap.put("accesstoken", accessToken);

      ApiClient.request(this, "10007",
         new Gson().toJson(paramsMap), new ResultCallback3() {
            @Override
            public void onSuccess(String result) {
               try {
                  JSONObject jsonObject = new JSONObject(result);
                  JSONObject dataObject = jsonObject.getJSONObject("data");
                  phoneNumber = dataObject.getString("telephone");
                  messageHandler.sendEmptyMessage(MSG_SUBMIT_LOGIN);
               } catch (Exception e) {
                  e.printStackTrace();
                  messageHandler.obtainMessage(MSG_TOAST, "一键登录失败请使用其他登录方式").sendToTarget();
               }
            }

            @Override
            public void onFailed(String msg) {
               messageHandler.obtainMessage(MSG_TOAST, "一键登录失败请使用其他登录方式").sendToTarget();
            }
         });
   }

   /**
    * Logs in with the number set by fetchPhoneNumber. Unlike onLoginClick, it does not call
    * showLoading first.
    */
   private void submitLogin() {
      LoginManager authHandler = LoginManager.getInstance(MobileLoginActivity.this);
      authHandler.loginWithPhone(phoneNumber, this);
   }

   private void requestSmsCode() {
      // Saves the number now so that a later success records the number the code was actually sent
      // to.
      final String requestedPhone = phoneNumber;
      AuthCodeSender codeSender = new AuthCodeSender(MobileLoginActivity.this);
      codeSender.requestAuthCode(new ResultCallback3() {
         @Override
         public void onSuccess(String authCode) {
            smsAuthCode = authCode;
            codePhone = requestedPhone;
            messageHandler.sendEmptyMessage(MSG_CODE_SENT);
         }

         @Override
         public void onFailed(String errorDesc) {
            // Every failure shows the daily SMS limit message, whatever errorDesc says.
            Message msgObj = new Message();
            msgObj.obj = "短信条数超出每日最大值";
            msgObj.what = MSG_TOAST;
            messageHandler.sendMessage(msgObj);
         }
      }, phoneNumber);
   }

   /**
    * The result comes back through onSuccess or onFailed of this activity.
    */
   private void thirdPartyLogin(ParamsInfos paramInfo) {
      LoginManager authHandler = LoginManager.getInstance(MobileLoginActivity.this);
      authHandler.loginWithThirdParty(paramInfo, MobileLoginActivity.this);
   }

   public void initListeners() {
      getCodeButton.setOnClickListener(view -> onGetCodeClick(view));

      //确定
      findViewById(R.id.m_login_tv).setOnClickListener(view -> onLoginClick(view));

      //同意选按钮
      agreementIcon.setOnClickListener(view -> toggleAgreement(view));

      //用户服务条款
      findViewById(R.id.user_statement).setOnClickListener(view -> openUserAgreement(view));

      //隐私政策
      findViewById(R.id.privacy).setOnClickListener(view -> openPrivacyPolicy(view));

      //一键登录
      findViewById(R.id.m_one_login_ll).setOnClickListener(view -> onOneKeyLoginClick(view));

      //第三方登录
      findViewById(R.id.wx).setOnClickListener(view -> onWechatLoginClick(view));
      findViewById(R.id.qq).setOnClickListener(view -> onQqLoginClick(view));
      findViewById(R.id.xiaomi).setOnClickListener(view -> onXiaomiLoginClick(view));
   }

   /**
    * Reads the number again at click time. An empty or badly formatted number only shows a toast.
    * The number returned by getTestPhoneNumber never gets a code, so no request is made and no
    * countdown starts.
    */
   private void onGetCodeClick(View view) {
      phoneNumber = phoneEdit.getText().toString();
      if (StringUtil.isEmpty(phoneNumber)) {
         ToastUtils.show(this, "请输入手机号!");
         return;
      } else {
         if (!NumberUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.show(this, "手机号格式不正确!");
         } else {
            if (!phoneNumber.equals(NumberUtils.getTestPhoneNumber()))
               requestSmsCode();
         }
      }
   }

   /**
    * If the agreement is not yet accepted, confirming the dialog ticks it and goes straight on to
    * one-tap login.
    */
   private void onOneKeyLoginClick(View view) {
      if (!agreementChecked) {
         PrivacyDialogHelper.showAgreementDialog(this, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog, View v) {
               agreementChecked = true;
               agreementIcon.setImageResource(R.mipmap.icon_choice_purple);
               startOneClickAuth();
            }
         });
      } else {
         startOneClickAuth();
      }
   }

   /**
    * Checks run in this order: phone present, phone format, code present, agreement. The first one
    * to fail shows a toast and stops.
    */
   private void onLoginClick(View view) {
      smsCode = codeEdit.getText().toString();
      phoneNumber = phoneEdit.getText().toString();
      if (TextUtils.isEmpty(phoneNumber)) {
         ToastUtils.show(this, "请输入手机号!");
         return;
      } else if (!NumberUtils.isPhoneNumber(phoneNumber)) {
         ToastUtils.show(this, "手机号格式不正确!");
         return;
      }
      if (TextUtils.isEmpty(smsCode)) {
         ToastUtils.show(this, "请输入验证码!");
         return;
      }
      if (!agreementChecked) {
         // Here, confirming the dialog only ticks the box; the user has to tap login again to
         // submit.
         PrivacyDialogHelper.showAgreementDialog(this, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog, View v) {
               agreementChecked = true;
               agreementIcon.setImageResource(R.mipmap.icon_choice_blue);
            }
         });
      } else {
         // 特定号码跳过验证码校验
         if (!phoneNumber.equals(NumberUtils.getTestPhoneNumber())) {
            // Both values must match. For example, if a code was sent to one number and the field
            // is then edited to another, login is refused even when the typed code is correct.
            if (!smsCode.equals(smsAuthCode) || !phoneNumber.equals(codePhone)) {
               ToastUtils.show(this, "验证码不正确!");
               return;
            }
         }
         showLoading("登录中...");
         LoginManager authHandler = LoginManager.getInstance(MobileLoginActivity.this);
         authHandler.loginWithPhone(phoneNumber, this);
      }
   }

   /**
    * Leaves this screen for PreLoginActivity without checking the agreement.
    */
   private void onWechatLoginClick(View view) {
      startActivity(new Intent(this, PreLoginActivity.class));
      finish();
   }

   /**
    * When the agreement is not yet accepted, shows the dialog, and confirming ticks the box.
    */
   private void onXiaomiLoginClick(View view) {
      if (!agreementChecked) {
         PrivacyDialogHelper.showAgreementDialog(this, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog, View v) {
               agreementChecked = true;
               agreementIcon.setImageResource(R.mipmap.icon_choice_blue);
            }
         });
      }
   }

   /**
    * Once the agreement is accepted, requests QQ platform info through authListener and posts a
    * "refresh" event with a "logining" CouponEvent.
    */
   private void onQqLoginClick(View view) {
      if (!agreementChecked) {
         PrivacyDialogHelper.showAgreementDialog(this, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog, View v) {
               agreementChecked = true;
               agreementIcon.setImageResource(R.mipmap.icon_choice_blue);
            }
         });
      } else {
         shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
         EventBusHolder.getInstance().post("refresh", new CouponEvent("logining"));
      }
   }

   /**
    * Switches both the flag and its icon together, so the two stay in step.
    */
   private void toggleAgreement(View view) {
      if (agreementChecked) {
         agreementChecked = false;
         agreementIcon.setImageResource(R.mipmap.icon_login_unchoose);
      } else {
         agreementChecked = true;
         agreementIcon.setImageResource(R.mipmap.icon_login_choice_purple);
      }
   }

   /**
    * Opens HelpActivity with a fixed title and the URL from Utils.
    */
   private void openUserAgreement(View view) {
      HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
   }

   /**
    * The title starts with the app name from the string resources.
    */
   private void openPrivacyPolicy(View view) {
      HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
   }
}

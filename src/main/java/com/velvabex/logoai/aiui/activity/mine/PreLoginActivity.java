/*
 * Login entry screen offering WeChat sign-in through the UMeng share SDK, a switch to
 * mobile-number login, and links to the terms and privacy pages. A WeChat tap first needs the
 * agreement flag, which is set either by the checkbox image or by accepting the agreement dialog.
 * The platform info request then reports to authListener, which builds a ParamsInfos and passes it
 * to LoginManager with this activity as the callback. onSuccess and onFailed go through the
 * handler to toast and close the screen, and a "refresh" bus event tagged login_complete or
 * hide_logining also closes it.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.network.bean.ParamsInfos;
import com.velvabex.logoai.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import unnamed.CouponEvent;
import unnamed.CustomDialog;
import unnamed.DialogUtils;
import unnamed.EventBusHolder;
import unnamed.ExecutionTarget;
import unnamed.LoginManager;
import unnamed.RxBusSubscribe;
import unnamed.ThreadMode;
import unnamed.ToastUtils;

public class PreLoginActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginCallback {
	ImageView choiceIv;
	UMShareAPI shareApi;
	/**
	 * Whether the user accepted the terms; it starts false on every launch and is toggled by the
	 * checkbox image or set by the agreement dialog.
	 */
	boolean agreed = false;
	
	public static void start(Activity c) {
		try {
			c.startActivity(new Intent(c, PreLoginActivity.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected boolean shouldLockPortrait() {
		return false;
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread building the activity, so the
	 * failure toast and finish run there; what 1 carries an error string in obj, and any message
	 * closes the screen.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				String err = (String) msg.obj;
				Toast.makeText(PreLoginActivity.this, "登录失败，请稍候重试:"+err, Toast.LENGTH_SHORT).show();
			}
			finish();
		}
	};
		
	UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			// Only WeChat results are turned into a login request; a completed auth from any other
			// platform leaves the screen open.
			if (platform.getName().contains("wx")) {
				ParamsInfos paramInfo = new ParamsInfos();
				paramInfo.authtype = "weixin";
				paramInfo.authname = data.get("name");
				// The password is the union id with a fixed suffix appended, and the same union id
				// is also sent as authunionid.
				paramInfo.authpassword = data.get("unionid") + "AUTH_SALT_PLACEHOLDER";
				paramInfo.authunionid = data.get("unionid");
				paramInfo.name = data.get("name");
				// Only the exact string 男 maps to "m"; every other gender value becomes "f".
				paramInfo.sex = data.get("gender").equals("男") ? "m" : "f";
				paramInfo.qq = "";
				paramInfo.telephone = "";
				paramInfo.weixin = "";
				paramInfo.email = "";
				paramInfo.photo = data.get("iconurl");
				loginWithParams(paramInfo);
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			if (t.getMessage().contains("没有安装应用")) {
				ToastUtils.show(PreLoginActivity.this, "请先安装微信！");
			}

			// Every auth error closes the screen; the install hint is shown only when the message
			// mentions the missing app.
			finish();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			finish();
		}

	};
	private void loginWithParams(ParamsInfos paramInfo) {
		LoginManager.getInstance(this).login(paramInfo, this);
	}
	 
	@Override
	protected int getLayoutId() {
		return R.layout.activity_prelogin;
	}

	@Override
	protected void initData() {
		EventBusHolder.getInstance().register(this);
		findViewById(R.id.exitBtn).setOnClickListener(this);
		findViewById(R.id.sign_weixin_btn).setOnClickListener(this);
		findViewById(R.id.sign_other_btn).setOnClickListener(this);
		findViewById(R.id.user_statement).setOnClickListener(this);
		findViewById(R.id.privacy).setOnClickListener(this);
		choiceIv = findViewById(R.id.m_choice_iv);
		choiceIv.setOnClickListener(this);
		
		shareApi = UMShareAPI.get(this);
		Utils.UMInit(PreLoginActivity.this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.exitBtn) {
			// Tells listeners of the "refresh" bus to reload user info before closing with the
			// exit animation.
			EventBusHolder.getInstance().post("refresh", new CouponEvent("userinfo"));
			finish();
			overridePendingTransition(R.anim.exportclose, 0);
		} else if (v.getId() == R.id.sign_weixin_btn) {
			// Without prior agreement the dialog's confirm button both records agreement and
			// starts the same WeChat request as the branch below.
			if(!agreed) {
				DialogUtils.showAgreementDialog(this, new CustomDialog.OnButtonClickListener() {
					@Override
					public void onClick(CustomDialog dialog, View view) {
						agreed = true;
						choiceIv.setImageResource(R.mipmap.icon_choice_blue);
						shareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
						showLoading("登录中...");
					}
				});
			}
			else {
				shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
				showLoading("登录中...");
			}
		} else if (v.getId() == R.id.sign_other_btn) {
			startActivity(new Intent(this, MobileLoginActivity.class));
			finish();
		} else if(v.getId()==R.id.m_choice_iv) {
			if(agreed) {
				agreed = false;
				choiceIv.setImageResource(R.mipmap.icon_unchoose);
			}
			else {
				agreed = true;
				choiceIv.setImageResource(R.mipmap.icon_choice_blue);
			}
		}else if(v.getId() == R.id.user_statement) {
			HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
		}else if(v.getId() == R.id.privacy) {
			HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoading();
		EventBusHolder.getInstance().unregister(this);
	}

	/**
	 * Posts what 1 with the error so the handler shows the failure toast, and also closes the
	 * screen directly.
	 */
	@Override
	public void onFailed(String err) {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = err;
		handler.sendMessage(msg);
		finish();
	}

	@ExecutionTarget(tags = @RxBusSubscribe("refresh"), thread = ThreadMode.MAIN_THREAD)
	public void onRefresh(CouponEvent event) {
		String eventTag = event.type;
		// Written as eventTag.equals, this needs a non-null type; any other tag is ignored.
		if (eventTag.equals("login_complete") || "hide_logining".equals(eventTag)) {
			finish();
		}
	}

	/**
	 * What 0 makes the handler close the screen without a toast; the delayed finish runs 2000 ms
	 * later.
	 */
	@Override
	public void onSuccess() {
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
		
		postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 2000);
	}
}

/*
 * Settings screen wiring reset, clear-cache, unregister, logout, agreement and privacy rows to
 * their handlers. Reset and clear-cache open confirmation prompts whose callbacks,
 * ResetAppListener and ClearCacheListener, do the actual work, and ResetAppListener calls back
 * into logout. onResume shows the unregister and logout rows only while a user is logged in.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import unnamed.AppConfig2;
import unnamed.CouponEvent;
import unnamed.DialogUtils;
import unnamed.EventBusHolder;
import unnamed.GravityEngineHelper;
import unnamed.UserManager;

public class SetActivity extends BaseActivity {
	/**
	 * Fixed absolute paths under the app data directory, deleted by ResetAppListener during a
	 * reset.
	 */
	public static final String SHARED_PREFS_PATH = "/data/data/com.qianjiao.LogoAI/shared_prefs";
	public static final String CACHE_PATH = "/data/data/com.qianjiao.LogoAI/cache";
	public static final String DATABASES_PATH = "/data/data/com.qianjiao.LogoAI/databases";
	LinearLayout rootLayout;
	TextView titleView;
	GradientView logoutView;
	LinearLayout unregisterLayout;
	LinearLayout privacyLayout;
	LinearLayout agreementLayout;
	TextView versionView;
	ImageView newVersionIcon;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set;
	}

	@Override
	protected void initData() {
		rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
		titleView = (TextView) findViewById(R.id.m_title_tv);
		logoutView = (GradientView) findViewById(R.id.m_out_login_tv);
		unregisterLayout = findViewById(R.id.m_unregister_ll);
		privacyLayout = findViewById(R.id.m_yinsi_ll);
		agreementLayout = findViewById(R.id.m_xieyi_ll);
		versionView = findViewById(R.id.tv_version);
		newVersionIcon = findViewById(R.id.iv_newversion);

		titleView.setText("设置");
		// The shown version is a literal that has to be edited by hand to stay in line with the
		// 10003 threshold below.
		versionView.setText("1.0.3");

		setImmersiveTitleBarDefault(rootLayout);
		bindListeners();//绑定事件
		
		// getNewVersionCode must parse as a decimal integer: "10004" shows the new-version icon,
		// while "10003" or lower hides it.
		if(Integer.valueOf(AppConfig2.getInstance().getNewVersionCode()) > 10003) {
			newVersionIcon.setVisibility(View.VISIBLE);
		}else {
			newVersionIcon.setVisibility(View.GONE);
		}
	}

	public void bindListeners() {
		//重置
		findViewById(R.id.m_reset_ll).setOnClickListener(view -> onResetClick(view));
		//清除缓存
		findViewById(R.id.m_clear_ll).setOnClickListener(view -> onClearCacheClick(view));
		//注销
		unregisterLayout.setOnClickListener(view -> onUnregisterClick(view));
		//退出登录
		logoutView.setOnClickListener(view -> onLogoutClick(view));
		//用户协议
		agreementLayout.setOnClickListener(view -> onAgreementClick(view));
		//隐私政策
		privacyLayout.setOnClickListener(view -> onPrivacyClick(view));
	}

	// 清除缓存
	private void onClearCacheClick(View view) {
		DialogUtils.showTipsDialog(this, "温馨提示", "是否要清除缓存？", "清除",
				"取消", new ClearCacheListener(this));
	}

	// 点击注销
	private void onUnregisterClick(View view) {
		UnregisterActivity.start(this);
	}

	// 点击退出登录
	private void onLogoutClick(View view) {
		logout();
		GravityEngineHelper.getSdk().trackLogoutEvent();
	}
	
	// 点击用户协议
	private void onAgreementClick(View view) {
		HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
	}
	
	// 点击隐私政策
	private void onPrivacyClick(View view) {
		HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
	}

	private void onResetClick(View view) {
		Utils.showTip(this, "您是否要对应用进行重置？", "取消", "重置",new ResetAppListener(this));
	}

	/**
	 * Revokes the WeChat authorization, signs out and clears stored user info, then posts a
	 * "refresh" userinfo event so other screens reload before this one closes.
	 */
	public void logout() {
		UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
		UserManager.getInstance().signOut(this);
		UserManager.getInstance().clearUserInfo();
		EventBusHolder.getInstance().post("refresh", new CouponEvent("userinfo"));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHolder.getInstance().unregister(this);
	}

	/**
	 * Checked on every resume, so coming back from the unregister or login screens updates the
	 * visibility of both rows.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (UserManager.getInstance().isLogin()) {
			unregisterLayout.setVisibility(View.VISIBLE);
			logoutView.setVisibility(View.VISIBLE);
		} else {
			unregisterLayout.setVisibility(View.GONE);
			logoutView.setVisibility(View.GONE);
		}
	}

}

/*
 * Static page that applies the default immersive title bar to its root layout and titles itself as
 * the algorithm filing notice.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;

public class PublicityActivity extends BaseActivity {
	LinearLayout rootLayout;
	TextView titleView;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_publicity;
	}

	@Override
	protected void initData() {
		rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
		titleView = (TextView) findViewById(R.id.m_title_tv);
		
		setImmersiveTitleBarDefault(rootLayout);
		titleView.setText("算法备案公示");
	}
}

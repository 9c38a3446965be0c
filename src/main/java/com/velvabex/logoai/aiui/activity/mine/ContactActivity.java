/*
 * Shows a contact screen: initData finds the root, phone and title views by id in
 * activity_contact, applies the immersive title bar to the root and fills in the contact number
 * held by AppConfig2.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;

import unnamed.AppConfig2;

public class ContactActivity extends BaseActivity {

    LinearLayout rootLayout;//根部局
    TextView phoneView;//手机
    TextView titleView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initData() {
        rootLayout = ((LinearLayout) findViewById(R.id.m_root_ll));
        phoneView = ((TextView) findViewById(R.id.m_phone_tv));
        titleView = ((TextView) findViewById(R.id.m_title_tv));

        setImmersiveTitleBarDefault(rootLayout);
        titleView.setText("联系我们");
        phoneView.setText(AppConfig2.getInstance().getContactNumber());
    }

}

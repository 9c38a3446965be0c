/*
 * Shows the signed-in user's name, phone and WeChat name from UserManager, and holds the save and
 * logout logic for that profile. initData fills the views from UserManager. saveUserInfo copies
 * the view text back into UserManager, saves it locally, then uploads it with UserInfoSyncer.
 * logout blanks the profile in the same way as account cancellation, but it deletes no files.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.utils.CommonSetting;
import com.velvabex.logoai.utils.StringUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import unnamed.CouponEvent;
import unnamed.EventBusHolder;
import unnamed.UserInfoSyncer;
import unnamed.UserManager;

public class UserInfoActivity extends BaseActivity {

    String phone;
    String username;
    LinearLayout rootLayout;
    TextView wechatView;
    TextView titleView;
    TextView rightTextView;

    EditText phoneEdit;
    EditText usernameEdit;


    private void saveUserInfo() {

        username = usernameEdit.getText().toString();
        phone = StringUtil.isEmpty(UserManager.getInstance().phone) ? UserManager.getInstance().phone : phoneEdit.getText().toString();
        UserManager.getInstance().userName = username;
        UserManager.getInstance().phone = phone;
        UserManager.getInstance().wechatName = wechatView.getText().toString();
        // Saving locally before the upload means the edits are stored even if the upload fails.
        UserManager.getInstance().save();
        UserInfoSyncer syncer = new UserInfoSyncer(this);
        syncer.uploadUserInfo(new UserInfoSyncer.SubmitCallback() {
            // Only a successful upload tells other screens to refresh and closes the page. The
            // empty onFailed leaves the screen open with no message.
            @Override
            public void onSuccess(String response) {
                // post UserInfo Changed Event

                EventBusHolder.getInstance().post("refresh", new CouponEvent("userinfo"));

                showText("保存成功");
                finish();
            }

            @Override
            public void onFailed(String err) {
            }
        });
    }

    /**
     * Resets the same fields as UnregisterActivity.clearUserData and also blanks localId. Unlike
     * that method, it keeps the app's files and caches. save() runs before the CommonSetting VIP
     * reset.
     */
    private void logout() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);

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
        // sessionId and userId are static fields of UserManager
        UserManager.getInstance().sessionId = "";
        UserManager.getInstance().userId = "";
        UserManager.getInstance().localId = "";
        UserManager.getInstance().orders = new ArrayList<>();
        UserManager.getInstance().city = "";
        UserManager.getInstance().save();
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");

        // Subscribers to "refresh" reload the now-blank user info before this screen closes.
        EventBusHolder.getInstance().post("refresh", new CouponEvent("userinfo"));

        finish();
    }

    public void setupData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initData() {
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        rightTextView = (TextView) findViewById(R.id.m_right_tv);
        usernameEdit = (EditText) findViewById(R.id.m_username_et);
        phoneEdit = (EditText) findViewById(R.id.m_phone_et);
        wechatView = (TextView) findViewById(R.id.m_wx_tv);

        setImmersiveTitleBarDefault(rootLayout);
        titleView.setText("用户资料");
        // The right-hand title text is made visible and tinted with the title colour.
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        // A null name shows as an empty field rather than the text "null".
        usernameEdit.setText(UserManager.getInstance().userName == null ? "" : UserManager.getInstance().userName);
        // With no stored phone, the field shows a prompt to bind a phone number instead of the
        // number.
        if (StringUtil.isEmpty(UserManager.getInstance().phone)) {
            phoneEdit.setText("绑定手机号");
            phoneEdit.setFocusable(true);
        } else {
            phoneEdit.setFocusable(false);
            phoneEdit.setText(UserManager.getInstance().phone);
        }

        // Setting focusable to false keeps the keyboard from editing the name directly.
        usernameEdit.setFocusable(false);
        phoneEdit.setFocusable(false);
        // A null WeChat name shows as empty text.
        wechatView.setText(UserManager.getInstance().wechatName != null ? UserManager.getInstance().wechatName : "");

        setupData();
    }
}

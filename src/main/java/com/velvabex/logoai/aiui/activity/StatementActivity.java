/*
 * Full-screen consent page that lists the permissions the app uses and links to the privacy policy
 * and user agreement, each opening HelpActivity with its URL. Confirming posts "agree_xieyi" on
 * the "refresh" bus tag. Cancelling or pressing back posts "refuse_xieyi". Either way the page
 * then finishes, and SplashActivity reacts to the event.
 */
package com.velvabex.logoai.aiui.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.HelpActivity;
import com.velvabex.logoai.utils.Utils;

import unnamed.CouponEvent;
import unnamed.EventBusHolder;

public class StatementActivity extends BaseActivity implements View.OnClickListener {
    TextView contentTv;
    TextView xieyiTv;
    TextView cancelTv;
    TextView sureTv;
    TextView nameTv;
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            HelpActivity.start(StatementActivity.this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    };
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            HelpActivity.start(StatementActivity.this, "用户服务条款", Utils.getUserStatementUrl());
        }
    };

    @Override
    public void onBackPressed() {
        // Back counts as a refusal, so the splash screen always receives an answer.
        EventBusHolder.getInstance().post("refresh", new CouponEvent("refuse_xieyi"));
        finish();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_sure_tv) {
            EventBusHolder.getInstance().post("refresh", new CouponEvent("agree_xieyi"));
            finish();
        } else if (v.getId() == R.id.m_cancle_tv) {
            EventBusHolder.getInstance().post("refresh", new CouponEvent("refuse_xieyi"));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement;
    }

    @Override
    protected void initData() {
        nameTv = findViewById(R.id.m_name_tv);
        xieyiTv = findViewById(R.id.m_xieyi_tv);
        cancelTv = findViewById(R.id.m_cancle_tv);
        sureTv = findViewById(R.id.m_sure_tv);
        contentTv = findViewById(R.id.m_content_tv);

        String name = "感谢您使用" + getString(R.string.app_name);
        nameTv.setText(name);

        String content = new String("您可通过阅读完整的《隐私政策》及《用户协议》了解详情。");
        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF3661"));

        // Hard-coded offsets: characters 9 to 14 are the bracketed privacy-policy title and 16 to
        // 21 the user-agreement title. Changing the sentence means recounting these.
        builder.setSpan(privacySpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF3661"));

        builder.setSpan(userAgreementSpan, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span1, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A LinkMovementMethod is needed for the ClickableSpans to receive taps.
        xieyiTv.setMovementMethod(LinkMovementMethod.getInstance());
        xieyiTv.setText(builder);

        String content1 = new String("     1.存储-用于缓存图片视频作品等数据，获取本地图片视频相关信息用于制作作品。\n" +
                "    2.设备信息-用于获取IP地址、Wi-Fi、MAC地址、国际移动设备识别码(IMEI)、国际移动用户识别码(IMSI)、唯一设备识别码（Android ID/IDFA/OPENUDID/GUID/ICCID）、设备序列号（MEID）、产品序列号（SN码）、SIM卡信息等设备识别符以判断用户身份、用于帮助app统计线上崩溃和机型信息。\n" +
                "    3.相机-用于手机拍摄照片进行图片制作美化等功能。\n" +
                "    4.获取手机软件安装列表-使用第三方登录或进行作品分享，支付时，需识别是否安装相应软件，以调起该软件进行登录授权、分享、支付。\n" +
                "    5.其它权限请查看隐私政策详情。");

        SpannableStringBuilder builder1 = new SpannableStringBuilder(content1);

        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FF3661"));

        // Counts from the end of the text: the last seven characters are the policy title (four),
        // "详情" and the full stop. So [length-7, length-3) covers just the title, and the colour
        // and link stay correct if earlier lines change length.
        builder1.setSpan(privacySpan, content1.length() - 7, content1.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(span2, content1.length() - 7, content1.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(builder1);

        // Both buttons share onClick, which branches on the view id.
        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }
}

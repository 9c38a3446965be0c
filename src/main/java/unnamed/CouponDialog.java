/*
 * Shows a coupon offer as a dialog. It displays the struck-through original price beside the price
 * after the coupon, a live countdown to the coupon's end time, a choice between pay type 1 and pay
 * type 2, and an agreement checkbox. Callers set the coupon and charge info before the dialog is
 * created, because onCreate reads both to build the price text. The countdown ticks once per
 * second on a main-thread Handler and dismisses the dialog when time runs out. A pay click is
 * accepted only while the checkbox is checked; it then passes the pay type and coupon to
 * OnPayListener and closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.HelpActivity;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.manager.bean.ChargeInfoV2;
import com.velvabex.logoai.network.bean.CouponInfos;
import com.velvabex.logoai.utils.CommonConfig;
import com.velvabex.logoai.utils.Utils;

public class CouponDialog extends Dialog {
    Activity activity;
    String couponFilePath;
    ChargeInfoV2 chargeInfo;
    TextView couponPriceView;
    CouponInfos coupon;
    TextView couponDescView;
    OnPayListener onPayListener;
    TextView couponContentView;
    Context context;
    /**
     * Starts at 1 to match the first icon, which onCreate draws as selected. onWechatSelected sets
     * 1 and onAlipaySelected sets 2.
     */
    int payType = 1;

    public interface OnCheckboxChangeListener {
        void onCheckboxChanged(boolean checked);
    }

    public interface OnPayListener {
        void onPay(int payType, CouponInfos coupon);
    }

    ImageView wechatIcon;
    ImageView alipayIcon;
    private CheckBox agreementCheckBox;
    ImageView useButton;
    ImageView closeButton;
    TextView agreementView;
    OnCheckboxChangeListener checkboxListener;
    private Handler countdownHandler;
    TextView hourView;
    TextView priceHintView;
    TextView minuteView;
    TextView secondView;
    private Runnable tickRunnable;

    /**
     * The context must be an Activity, because openAgreement casts it to one.
     */
    public CouponDialog(Context context, VipCenterActivity vipCenterActivity) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.activity = vipCenterActivity;
    }

    /**
     * Creates the Handler and tick Runnable on the first call only. Any pending tick is removed
     * before a new one is posted, so repeated calls never run two loops. The display is drawn at
     * once, and the first tick follows one second later.
     */
    private void startCountdown() {
        if (this.countdownHandler == null) {
            this.countdownHandler = new Handler(Looper.getMainLooper());
        }
        if (this.tickRunnable == null) {
            this.tickRunnable = new Runnable() {
                @Override
                public void run() {
                    CouponDialog.this.updateCountdown();
                    // Stop ticking once the dialog has been dismissed
                    if (CouponDialog.this.isShowing()) {
                        CouponDialog.this.countdownHandler.postDelayed(this, 1000L);
                    }
                }
            };
        }
        stopCountdown();
        updateCountdown();
        this.countdownHandler.postDelayed(this.tickRunnable, 1000L);
    }

    private void onAgreementClick(View view) {
        openAgreement();
    }

    /**
     * Does nothing before startCountdown has created both the Handler and the Runnable.
     */
    private void stopCountdown() {
        Runnable runnable;
        Handler handler = this.countdownHandler;
        if (handler != null && (runnable = this.tickRunnable) != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void onWechatSelected(View view) {
        this.payType = 1;
        this.wechatIcon.setImageResource(R.mipmap.icon_thpay_wxchoose);
        this.alipayIcon.setImageResource(R.mipmap.icon_thpay_unchoose);
    }

    /**
     * endtime is read as seconds since the epoch, matching the current time divided by 1000. For
     * example, 3725 seconds left gives hours 1, minutes 125/60 = 2 and seconds 5, shown as "01",
     * "02" and "05". Hours do not wrap at 24, so 90000 seconds shows "25".
     */
    private void updateCountdown() {
        if (this.coupon == null) {
            return;
        }
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        long endTime = Long.parseLong(this.coupon.endtime);
        long remaining = endTime - currentTimeSeconds;
        // Once expired, the tick loop is stopped and the dialog closes itself.
        if (remaining <= 0) {
            stopCountdown();
            dismiss();
            return;
        }
        long minutes = (remaining % 3600) / 60;
        long seconds = remaining % 60;
        long hours = remaining / 3600;
        TextView textView = this.hourView;
        // Each field is updated only if its view was found.
        if (textView != null) {
            textView.setText(String.format("%02d", new Object[]{Long.valueOf(hours)}));
        }
        TextView textView2 = this.minuteView;
        if (textView2 != null) {
            textView2.setText(String.format("%02d", new Object[]{Long.valueOf(minutes)}));
        }
        TextView textView3 = this.secondView;
        if (textView3 != null) {
            textView3.setText(String.format("%02d", new Object[]{Long.valueOf(seconds)}));
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void openAgreement() {
        HelpActivity.start((Activity) this.context, "会员协议", "https://agreement.example/newapp/default/#/pages/agreement/agreement?app=LogoAI&abb=示例&c=示例企业&type=camera&appid=YOUR_APP_ID");
    }

    private void onAlipaySelected(View view) {
        this.payType = 2;
        this.alipayIcon.setImageResource(R.mipmap.icon_thpay_alichoose);
        this.wechatIcon.setImageResource(R.mipmap.icon_thpay_unchoose);
    }

    /**
     * With the checkbox unchecked, a toast is shown and the dialog stays open. With no listener
     * set, the click just closes the dialog.
     */
    private void onPayClick(View view) {
        if (!this.agreementCheckBox.isChecked()) {
            ToastUtils.show(this.context, "请先阅读并同意会员协议");
            return;
        }
        OnPayListener listener = this.onPayListener;
        if (listener != null) {
            listener.onPay(this.payType, this.coupon);
        }
        dismiss();
    }

    public void setChargeInfo(ChargeInfoV2 chargeInfoV2) {
        this.chargeInfo = chargeInfoV2;
    }

    /**
     * Must run after the views are looked up in onCreate, because every listener is attached to a
     * field assigned there.
     */
    public void bindListeners() {
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClick(view);
            }
        });
        this.useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPayClick(view);
            }
        });
        this.wechatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWechatSelected(view);
            }
        });
        this.alipayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAlipaySelected(view);
            }
        });
        this.agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only forwards the state to an outside listener; onPayClick reads the checkbox
                // directly.
                if (CouponDialog.this.checkboxListener != null) {
                    CouponDialog.this.checkboxListener.onCheckboxChanged(checked);
                }
            }
        });
        this.agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAgreementClick(view);
            }
        });
    }

    public void setCheckboxChangeListener(OnCheckboxChangeListener onCheckboxChangeListener) {
        this.checkboxListener = onCheckboxChangeListener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are looked up first, and the countdown, price text and listeners follow, since
        // each of them needs those fields.
        setContentView(R.layout.dialog_vip_coupon);
        this.useButton = (ImageView) findViewById(R.id.m_use_iv);
        this.closeButton = (ImageView) findViewById(R.id.iv_close);
        this.wechatIcon = (ImageView) findViewById(R.id.iv_wx);
        this.alipayIcon = (ImageView) findViewById(R.id.iv_alipay);
        this.wechatIcon.setImageResource(R.mipmap.icon_thpay_wxchoose);
        this.agreementCheckBox = (CheckBox) findViewById(R.id.cb_agreement);
        this.agreementView = (TextView) findViewById(R.id.tv_vip_agreement);
        this.couponContentView = (TextView) findViewById(R.id.tv_coupon_content);
        this.couponPriceView = (TextView) findViewById(R.id.tv_coupun_price);
        this.hourView = (TextView) findViewById(R.id.tv_hour);
        this.minuteView = (TextView) findViewById(R.id.tv_min);
        this.secondView = (TextView) findViewById(R.id.tv_second);
        // The width is the screen width less 35 dp, and -2 is WRAP_CONTENT for the height.
        getWindow().setLayout(Utils.getScreenW(this.context) - Utils.dip2px(this.context, 35.0f), -2);
        this.couponFilePath = CommonConfig.getCouponFilePath();
        // The countdown runs only when a coupon was set before the dialog was created.
        if (this.coupon != null) {
            startCountdown();
        }
        // The coupon price string is parsed and taken off the real price, then formatted to two
        // decimals. For example, a real price of 68 and a coupon price of "10" give "58.00".
        double discountedPrice = this.chargeInfo.getRealprice() - Double.parseDouble(this.coupon.price);
        String priceStr = String.format("%.2f", discountedPrice);
        String priceText = "原价" + this.chargeInfo.getRealprice() + "元 优惠价" + priceStr + "元";
        SpannableStringBuilder sp = new SpannableStringBuilder(priceText);
        // The strikethrough runs from the end of the leading label over exactly the printed real
        // price. Its length comes from String.valueOf of the same value that the concatenation
        // printed. A flag value of 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        int length = String.valueOf(this.chargeInfo.getRealprice()).length();
        sp.setSpan(new StrikethroughSpan(), "原价".length(), "原价".length() + length, 33);
        // The span starts right after the second label and covers only the formatted price, not
        // the unit that follows it. It is drawn in colour, at 20 dip, and in bold (style 1).
        int start = priceText.indexOf("优惠价") + "优惠价".length();
        int end = start + priceStr.length();
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#fffa4f39")), start, end, 33);
        sp.setSpan(new AbsoluteSizeSpan(20, true), start, end, 33);
        sp.setSpan(new StyleSpan(1), start, end, 33);
        this.couponContentView.setText(sp);
        // Shows the coupon's price string as it is, unformatted.
        this.couponPriceView.setText("" + this.coupon.price);
        bindListeners();
    }

    public void setOnPayListener(OnPayListener onPayListener2) {
        this.onPayListener = onPayListener2;
    }

    public void setCoupon(CouponInfos couponInfos) {
        this.coupon = couponInfos;
    }
}

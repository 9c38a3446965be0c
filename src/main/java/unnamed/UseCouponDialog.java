/*
 * Shows a coupon in a dialog with its description, formatted price and a countdown to its expiry,
 * and turns the coupon into a purchase when the use button is tapped. The coupon must be set
 * through setCoupon before the dialog is shown, because onCreate reads it to fill in an end time
 * and to start the countdown. Tapping the button stores the coupon in preferences if none is
 * stored yet, posts a refresh event, selects the first charge item in the VIP center and starts
 * the purchase.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.Gson;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.manager.bean.ChargeInfo;
import com.velvabex.logoai.network.bean.CouponInfos;
import com.velvabex.logoai.utils.CommonConfig;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;

public class UseCouponDialog extends Dialog {

    Context context;
    Activity activity;
    OnItemsClickListener itemsClickListener;

    CouponInfos coupon;
    String couponFilePath;

    CountdownView countdownView;
    TextView nameText;
    TextView priceText;
    ChargeInfo chargeInfo;

    public UseCouponDialog(Context context, VipCenterActivity activity) {
        super(context,R.style.DialogStyle);
        this.context = context;
        this.activity = activity;
    }

    private void onUseClicked(View v) {
        // The coupon is saved and announced only when nothing is stored under vip_coupon yet, so a
        // repeated tap neither overwrites nor re-announces an earlier coupon; the purchase steps
        // below run either way.
        if(StringUtil.isEmpty((String) SPUtils.get("vip_coupon",""))){
            SPUtils.put("vip_coupon",new Gson().toJson(coupon));
            CouponEvent couponEvent=new CouponEvent("coupon_get");
            couponEvent.setData(coupon);
            EventBusHolder.getInstance().post("refresh",couponEvent);
        }
        if (activity instanceof VipCenterActivity) {
            ((VipCenterActivity) activity).selectChargeItem(0);
            ((VipCenterActivity) activity).startPurchase();
        }
        dismiss();
    }

    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }

    public void setItemsClickListener(OnItemsClickListener itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void bindClickListeners() {
        // Must run after setContentView, otherwise findViewById returns null; onCreate calls it
        // last.
        findViewById(R.id.m_use_iv).setOnClickListener(v -> {
            onUseClicked(v);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon);

        countdownView = findViewById(R.id.m_coupon_time_tv);
        nameText = findViewById(R.id.m_name_tv);
        priceText = findViewById(R.id.m_price_tv);

        Window dialogWindow = getWindow();

        // 获取屏幕宽、高用
        int width = Utils.getScreenW(context) - Utils.dip2px(context, 80.0F);

        // 宽高
        dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (coupon != null) {
            // A coupon without an end time gets one: start is now in epoch seconds, the end is
            // start plus the configured duration, and the smaller of that end and y_time is kept.
            // For example, start 1000 and duration 600 give 1600; a y_time of 1500 makes the end
            // 1500, while a y_time of 2000 keeps 1600.
            if (StringUtil.isEmpty(coupon.endtime)) {
                coupon.start_time = "" + System.currentTimeMillis() / 1000;
                int seconds = AppConfig2.getInstance().getCoupouTime();
                long l = Long.parseLong(coupon.start_time);
                long endtime = l + seconds;
                coupon.endtime = "" + endtime;
                long y_time = Long.parseLong(DateUtils.parseToSeconds(coupon.endtime, "yyyy-MM-dd HH:mm:ss"));
                if (y_time - endtime > 0) {
                    coupon.endtime = "" + endtime;
                } else {
                    coupon.endtime = "" + y_time;
                }
            }

            // The value -1 marks missing times and falls into the first branch below. Under a day,
            // hours, minutes and seconds are shown, and from a day on, days are added, so 7200
            // seconds hides days and 90000 shows them.
            long seconds = -1;
            if (coupon != null && coupon.endtime != null && coupon.start_time != null) {
                seconds = Long.parseLong(coupon.endtime) - Long.parseLong(coupon.start_time);
            }
            // 按优惠券有效时长选择倒计时的显示方式
            DynamicConfig.Builder builder = new DynamicConfig.Builder();
            if (seconds < (60 * 60)) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else if (seconds < (60 * 60 * 24)) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else {
                builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            }
            DynamicConfig build = builder.build();
            countdownView.dynamicShow(build);

            // Remaining seconds from now to the end, converted to milliseconds for the countdown.
            long y_time = Long.parseLong(coupon.endtime) - System.currentTimeMillis() / 1000;

            countdownView.start(y_time * 1000);
            nameText.setText(coupon.desc);
            priceText.setText("" + Utils.setFormat("#.##", coupon.price));
        }
        couponFilePath = CommonConfig.getCouponFilePath();
        bindClickListeners();
    }

}

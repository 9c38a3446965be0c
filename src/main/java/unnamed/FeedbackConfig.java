package unnamed;

import android.text.TextUtils;

import com.velvabex.logoai.manager.bean.ChargeInfoV2;
import com.velvabex.logoai.utils.CommonSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * What the VIP, feedback and coin code asks about the user and the configuration: the membership
 * (from the VIP state CommonSetting keeps), the coupon and feedback switches (from AppConfig2)
 * and the product list last loaded on the VIP page.
 */
public class FeedbackConfig {

    private static volatile FeedbackConfig instance;

    private List<ChargeInfoV2> chargeList = new ArrayList<>();

    private FeedbackConfig() {
    }

    public static FeedbackConfig getInstance() {
        if (instance == null) {
            synchronized (FeedbackConfig.class) {
                if (instance == null) {
                    instance = new FeedbackConfig();
                }
            }
        }
        return instance;
    }

    /**
     * True while the last refresh found the membership active ("1") and the stored end time, if
     * there is one, has not passed.
     */
    public boolean isVip() {
        if (!"1".equals(CommonSetting.instance().getVipStatus())) {
            return false;
        }
        String endTime = CommonSetting.instance().getVipEndTime();
        if (TextUtils.isEmpty(endTime)) {
            return true;
        }
        try {
            long end = Long.parseLong(endTime.trim());
            return end <= 0 || end > System.currentTimeMillis() / 1000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Members spend no coins.
     */
    public boolean isExempt() {
        return isVip();
    }

    public boolean isCouponHidden() {
        return AppConfig2.getInstance().isCouponHidden();
    }

    public boolean isFeedbackEnabled() {
        return AppConfig2.getInstance().isFeedbackEnabled();
    }

    public synchronized void setChargeList(List<ChargeInfoV2> chargeList) {
        this.chargeList = chargeList == null ? new ArrayList<>() : new ArrayList<>(chargeList);
    }
}

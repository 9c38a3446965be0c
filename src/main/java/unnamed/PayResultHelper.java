package unnamed;

import android.content.Context;

/**
 * Turns a payment the pay SDK reported as paid into the app's "pay_vip_success" event: the VIP
 * page closes, the profile page fetches the membership again (retrying until it shows active)
 * and the main screen reports the purchase to the retention service.
 */
public class PayResultHelper {

    private static volatile PayResultHelper instance;

    private PayResultHelper() {
    }

    public static PayResultHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PayResultHelper.class) {
                if (instance == null) {
                    instance = new PayResultHelper();
                }
            }
        }
        return instance;
    }

    public void onPaySuccess() {
        EventBusHolder.getInstance().post("refresh", new CouponEvent("pay_vip_success"));
    }
}

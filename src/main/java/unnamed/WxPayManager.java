package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: the order is created by the backend (10401 WxUnifiedOrder through
 * SpeechPayRequester), then the pay request goes to the WeChat app. Its answer comes back to
 * WXPayEntryActivity; only a successful answer there counts the purchase.
 */
public class WxPayManager {

    private static final String TAG = "WxPayManager";
    static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static volatile WxPayManager instance;

    private final Context context;
    private final IWXAPI api;

    private WxPayManager(Context context) {
        this.context = context.getApplicationContext();
        this.api = WXAPIFactory.createWXAPI(this.context, WECHAT_APP_ID, false);
        this.api.registerApp(WECHAT_APP_ID);
    }

    public static WxPayManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WxPayManager.class) {
                if (instance == null) {
                    instance = new WxPayManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param productId   product being bought
     * @param type        order type, "1" for a membership
     * @param amount      price to pay
     * @param originPrice price before the coupon
     * @param count       number of items; the order is for one product
     * @param activity    page that started the payment, for the messages
     * @param couponId    coupon to apply, "0" for none
     * @param title       product title
     */
    public void pay(String productId, String type, double amount, double originPrice, int count,
                    final Activity activity, String couponId, String title) {
        if (!api.isWXAppInstalled()) {
            showMessage(activity, "请先安装微信");
            return;
        }
        new SpeechPayRequester(context).requestPay(new SpeechPayRequester.PayCallback() {
            @Override
            public void onPaySuccess(String partnerId, String prepayId, String nonceStr, String timeStamp,
                                     String packageValue, String extData, String sign) {
                PayReq req = new PayReq();
                req.appId = WECHAT_APP_ID;
                req.partnerId = partnerId;
                req.prepayId = prepayId;
                req.nonceStr = nonceStr;
                req.timeStamp = timeStamp;
                req.packageValue = packageValue;
                req.sign = sign;
                req.extData = extData;
                if (!api.sendReq(req)) {
                    Log.w(TAG, "WeChat did not take the pay request for " + title);
                    showMessage(activity, "微信支付调起失败，请稍后重试");
                }
            }

            @Override
            public void onFailed(String message) {
                showMessage(activity, message);
            }
        }, amount, originPrice, type, productId, couponId);
    }

    static void showMessage(final Activity activity, final String message) {
        if (activity == null || message == null || message.isEmpty()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

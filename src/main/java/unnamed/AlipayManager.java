package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay: the order is created by the backend through PaymentRequester (10402 AliUnifiedOrder for
 * one payment, 1144 ALiSubscribeOrder for a subscription), then the Alipay SDK collects the
 * payment. Only the SDK's "9000" (paid) counts the purchase.
 */
public class AlipayManager {

    private static final String TAG = "AlipayManager";
    private static final String STATUS_PAID = "9000";
    private static final String STATUS_CANCELLED = "6001";

    private static volatile AlipayManager instance;

    private final Context context;

    private AlipayManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AlipayManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AlipayManager.class) {
                if (instance == null) {
                    instance = new AlipayManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * One payment. The arguments are those of WxPayManager.pay.
     */
    public void pay(String productId, String type, double amount, double originPrice, int count,
                    final Activity activity, String couponId, String title) {
        new PaymentRequester(context).payByAliApp(new PaymentRequester.PaymentCallback() {
            @Override
            public void onSuccess(String payInfo) {
                startSdk(activity, payInfo);
            }

            @Override
            public void onFailed(String msg) {
                WxPayManager.showMessage(activity, msg);
            }
        }, amount, originPrice, title, productId, couponId, title);
    }

    /**
     * A subscription (automatic renewal). subscribePrice is the renewal price and quantity the
     * number of items of the product.
     */
    public void paySubscription(String productId, String type, double amount, double originPrice, int count,
                                String title, String isSubscribe, String subscribePrice, String quantity,
                                final Activity activity) {
        new PaymentRequester(context).createOrder(new PaymentRequester.PaymentCallback() {
            @Override
            public void onSuccess(String payInfo) {
                startSdk(activity, payInfo);
            }

            @Override
            public void onFailed(String msg) {
                WxPayManager.showMessage(activity, msg);
            }
        }, amount, originPrice, type, productId, title, isSubscribe, subscribePrice, quantity);
    }

    /**
     * Hands the signed order to the Alipay SDK off the main thread and acts on its answer.
     */
    private void startSdk(final Activity activity, final String payInfo) {
        if (activity == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                String status = result == null ? null : result.get("resultStatus");
                Log.d(TAG, "Alipay result " + status);
                if (STATUS_PAID.equals(status)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PayResultHelper.getInstance(activity).onPaySuccess();
                        }
                    });
                } else if (STATUS_CANCELLED.equals(status)) {
                    WxPayManager.showMessage(activity, "支付已取消");
                } else {
                    WxPayManager.showMessage(activity, "支付失败");
                }
            }
        }, "AlipayPay").start();
    }
}

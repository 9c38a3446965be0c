/*
 * Starts payment orders against a remote API and reports the outcome through PaymentCallback. Each
 * method puts the request fields into a string map, serialises the map to JSON with Gson and sends
 * it through ApiClient. On a successful response it reads the order number from the returned JSON,
 * passes it and the fee to PayManager, and hands a payment string to the callback. The Context
 * given at construction is used for the requests and for the network-error message.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;
import com.velvabex.logoai.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequester {
    Context context;
    public interface PaymentCallback{
        void onSuccess(String payInfo);
        void onFailed(String msg);
    }

    public PaymentRequester(Context context){
        this.context = context;
    }

    /**
     * Sends the product id and coupon id with a fixed pay code; the fee is used only after the
     * response arrives, for PayManager and purchase tracking.
     */
    public void payByAliApp(final PaymentCallback callback, final double fee,
                            final double origin, String productName, final String identify, String coupoid, final String orderType) {
        try {
            HashMap<String, String> post = new HashMap<>();
            post.put("paycode", "ALI_APP");
            post.put("productid", identify);
            post.put("coupoid", coupoid);
            String param = new Gson().toJson(post);

            // The outer catch turns any exception thrown while building or sending the request
            // into onFailed with the localised network-error text.
            ApiClient.request(context, "10402", "/biz/base/", param,
                    new RequestCallback() {
                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String data) {
                            // Expects data.paydata.body and data.outtradeno. callback.onSuccess
                            // runs before the order id is read, so a response without outtradeno
                            // still reports success. In that case PayManager and tracking are
                            // skipped, and the JSONException is only printed.
                            try {
                                JSONObject obj = new JSONObject(data);
                                JSONObject jobj = obj.getJSONObject("data");
                                JSONObject jpayobj = jobj.getJSONObject("paydata");
                                callback.onSuccess(jpayobj.getString("body"));
                                String orderId = jobj.getString("outtradeno");
                                PayManager.getInstance().payWithOrder(BaseApplication.getInstance(), "" + fee, orderId, identify);
                                // The fee becomes whole hundredths by truncation: 1.5 gives 150,
                                // but 0.29 gives 28, because 0.29 * 100 evaluates to just under 29
                                // in double arithmetic.
                                GravityEngineHelper.trackPurchase((int)(fee * 100), orderType, "支付宝", "Order");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

    /**
     * Sends the full order description. fee and origin go through Utils.setFormat with the pattern
     * "#.##", and productName is sent both as productName and as subject.
     */
    public void createOrder(final PaymentCallback callback, final double fee, final double origin, String type, final String productName, String subSubject, String isSubscribe, String subscribePrice, String logoCount) {
        try {
            HashMap<String, String> post = new HashMap<>();
            post.put("type", type);
            post.put("productName", productName);
            post.put("fee", Utils.setFormat("#.##", "" + fee));
            post.put("originPrice", Utils.setFormat("#.##", "" + origin));
            post.put("neednotifyadd", "1");
            post.put("subject", productName);
            post.put("quantity", logoCount);
            post.put("isSubscribe", isSubscribe);
            post.put("subSubject", subSubject);
            post.put("subscribePrice", subscribePrice);
            String param = new Gson().toJson(post);
            ApiClient.requestDefault(context, "1144", param,
                    new RequestCallback() {
                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String data) {
                            try {
                                JSONObject object = new JSONObject(data);
                                // Here the order number is read from the top-level out_trade_no.
                                // PayManager is called before the data field is read, so a
                                // response without data still starts PayManager but never reaches
                                // the callback.
                                String orderId = object.getString("out_trade_no");
                                PayManager.getInstance().payWithOrder(BaseApplication.getInstance(), "" + fee, orderId, productName);
                                callback.onSuccess(object.getString("data"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            callback.onFailed(context.getString(R.string.network_error));
        }
    }
}

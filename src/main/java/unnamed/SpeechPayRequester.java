/*
 * Requests a payment order from the backend on a new background thread and hands the returned
 * payment fields to a PayCallback. The request sends a fixed pay code, the product id and the
 * coupon id as JSON; on success the response's data and paydata objects are unpacked into
 * onPaySuccess, and the order is then registered with PayManager.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.content.Context;

import com.google.gson.Gson;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;

import java.util.HashMap;

import org.json.JSONObject;

public class SpeechPayRequester {
	Context context;

	public interface PayCallback {
		void onPaySuccess(String partnerId, String prepayId, String nonceStr, String timeStamp,
				String packageValue, String extData, String sign);

		void onFailed(String message);
	}

	public SpeechPayRequester(Context context) {
		this.context = context;
	}

	public void requestPay(@NonNull final PayCallback callback, final double amount, final double originPrice,
			String type, final String productId, final String couponId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HashMap params = new HashMap();
					params.put("paycode", "WX_APP");
					params.put("productid", productId);
					params.put("coupoid", couponId);
					ApiClient.request(SpeechPayRequester.this.context, "10401",
							"/biz/base/", new Gson().toJson(params),
							new RequestCallback() {
						@Override
						public void onFailed(String info) {
							callback.onFailed(info);
						}

						@Override
						public void onSuccess(String info) {
							try {
								JSONObject data = new JSONObject(info).getJSONObject("data");
								JSONObject payData = data.getJSONObject("paydata");
								// The package value is fixed to Sign=WXPay and extData to empty;
								// prepayId comes from paydata and every other field from data.
								callback.onPaySuccess(data.getString("mchId"),
										payData.getString("prepayId"),
										data.getString("nonceStr"),
										data.getString("timestamp"), "Sign=WXPay", "",
										data.getString("sign"));
								String str = data.getString("outtradeno");
								// The amount is sent as its decimal string, so 12.0 becomes
								// "12.0".
								PayManager.getInstance().payWithOrder(BaseApplication.getInstance(), "" + amount, str, productId);
								return;
							} catch (Exception e1) {
								e1.printStackTrace();
								return;
							}
						}
					});
					return;
				} catch (Exception e1) {
					// Reached only if building the request or the ApiClient.request call itself
					// throws; reports a localized network error string.
					callback.onFailed(SpeechPayRequester.this.context.getString(R.string.network_error));
				}
			}
		}).start();
	}
}

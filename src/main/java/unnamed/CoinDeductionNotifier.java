/*
 * A fire-and-forget report: onCoinsDeducted posts the deducted count as JSON to endpoint 1043
 * through ApiClient and only logs the outcome, with no retry.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reports coins spent on the device to the backend (1043 ConsumeCoins).
 */
public class CoinDeductionNotifier {

    private static final String TAG = "CoinDeductionNotifier";

    private final Context context;

    public CoinDeductionNotifier(Context context) {
        this.context = context;
    }

    public void onCoinsDeducted(int count, boolean goldDeduction) {
        // Only gold deductions of at least one coin are sent; for example, a count of 0 or
        // goldDeduction false sends nothing.
        if (!goldDeduction || count <= 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The request body becomes {"coins":5} for a count of 5.
        params.put("coins", count);
        ApiClient.post(context, "1043", "", new JSONObject(params).toString(), new ResultCallback3() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "coins reported: " + count);
            }

            @Override
            public void onFailed(String msg) {
                Log.w(TAG, "coins not reported: " + msg);
            }
        });
    }
}

/*
 * Loads product charge information from the backend on a background thread and reports it through
 * ChargeInfoCallback. Both fetch methods start a new thread, build a small parameter map,
 * serialize it to JSON with Gson and post it through ApiClient with the same code and path. The
 * reply is parsed into Data: code 0 hands its list to onSuccess3, and any other code passes the
 * server message to onFailed. The two methods differ only in the producttype filter and in
 * logging.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.velvabex.logoai.R;
import com.velvabex.logoai.manager.bean.ChargeInfoV2;
import com.velvabex.logoai.network.bean.Data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeInfoFetcher {
    Context context;

    public ChargeInfoFetcher(Context context) {
        this.context = context;
    }

    /**
     * onSuccess3 gets the parsed list and onFailed gets a readable error text; on the reply path
     * the calling thread depends on ApiClient, while the catch path calls from the spawned thread.
     */
    public interface ChargeInfoCallback {
        void onSuccess3(List<ChargeInfoV2> chargeInfoList);
        void onFailed(String err);
    }

    /** 获取指定 productType 的数据*/
    public void fetchByProductType(String productType, final ChargeInfoCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("apiversion", "0");
                    // Adding producttype is the only difference from the request in
                    // fetchAllProducts, giving JSON such as {"apiversion":"0","producttype":"x"}.
                    map.put("producttype", productType);
                    ApiClient.post(context, "10201", "/biz/product/", new Gson().toJson(map), new ResultCallback3() {
                        @Override
                        public void onFailed(String err) {
                            callback.onFailed(err);
                        }

                        @Override
                        public void onSuccess(String json) {
                            Data data = new Gson().fromJson(json, Data.class);
                            if (data.code == 0) {
                                List<ChargeInfoV2> result = data.data;
                                callback.onSuccess3(result);
                            } else {
                                callback.onFailed(data.msg);
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown while building or sending the request is turned into the
                    // localized network error text, so the caller still gets a failure callback
                    // for it.
                    e.printStackTrace();
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }


    /** 完整列表*/
    public void fetchAllProducts(final ChargeInfoCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("apiversion", "0");
                    ApiClient.post(context, "10201", "/biz/product/", new Gson().toJson(map), new ResultCallback3() {
                        @Override
                        public void onFailed(String err) {
                            callback.onFailed(err);
                        }

                        @Override
                        public void onSuccess(String json) {
                            Data data = new Gson().fromJson(json, Data.class);
                            if (data.code == 0) {
                                List<ChargeInfoV2> result = data.data;
                                callback.onSuccess3(result);
                            } else {
                                callback.onFailed(data.msg);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Unlike fetchByProductType, this path does not print the stack trace before
                    // reporting the generic network error.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}

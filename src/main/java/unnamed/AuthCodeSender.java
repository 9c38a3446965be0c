/*
 * Requests a verification code for a phone number on a new worker thread and passes the code to
 * the caller's callback. The worker builds a JSON body and sends it through ApiClient.request with
 * request id "10001". A response with code 0 yields the auth code as a string. Any other code
 * shows a toast with the server message. Transport failures go to onFailed.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.AuthCodeData;
import com.velvabex.logoai.network.bean.BaseNetBean;
import com.velvabex.logoai.utils.Utils;

import java.util.HashMap;

public class AuthCodeSender {

    Context context;

    public AuthCodeSender(Context context){
        this.context = context;
    }

    public void requestAuthCode(ResultCallback3 callback, String phone){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A call within 800 ms of the previous one returns silently, so the callback
                    // is not invoked at all.
                    if (Utils.isFastDoubleClick(800)) {
                        return;
                    }

                    HashMap params = new HashMap();

                    params.put("telephone", phone);
                    params.put("signname", "Example Studio");

                    params.put("apiversion", "0");

                    ApiClient.request(context, "10001", "", new Gson().toJson(params), new NetCallback<BaseNetBean<AuthCodeData>>() {
                        @Override
                        public void onSuccess(BaseNetBean<AuthCodeData> data) {
                            if (data.getCode() == 0) {
                                callback.onSuccess(""+data.getData().getAuthcode());
                            } else {
                                ToastUtils.showToast(context, data.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            callback.onFailed(msg);
                        }

                    });


                } catch (Exception e) {
                    // Exceptions thrown while building or sending the request are reported as a
                    // localized network error.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();

    }

}

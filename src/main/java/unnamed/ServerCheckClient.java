/*
 * Runs a version check off the calling thread. A new thread sends request "10202" with an empty
 * body through ApiClient and maps the JSON reply onto the caller's callback. This code does not
 * post callbacks back to the main thread.
 */
package unnamed;

import android.content.Context;

import com.velvabex.logoai.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerCheckClient {

    Context context;

    public ServerCheckClient(Context context){
        this.context = context;
    }

    public void checkVersion(final ResultCallback3 callback){

        new Thread(new Runnable() {

            @Override
            public void run() {


                try {

                    ApiClient.sendRequest(context, "10202", "", new ResultCallback3() {

                        @Override
                        public void onSuccess(String result) {

                            try {
                                JSONObject jSONObject = new JSONObject(result);
                                String code = jSONObject.getString("code");

                                // "0" passes the raw reply to onSuccess. "100027" gives a fixed
                                // message asking to check permissions or upgrade. Any other code
                                // forwards the server's descinfo text.
                                if (code.equals("0")) {
                                    callback.onSuccess(result);
                                }else if (code.equals("100027")) {

                                    callback.onFailed("请检查权限或升级版本");
                                } else {

                                    callback.onFailed(jSONObject.getString("descinfo"));
                                }

                            } catch (JSONException e) {
                                // An unparseable reply, or a missing code or descinfo key, is
                                // reported as the network error string.
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }

                        @Override
                        public void onFailed(String result) {
                            callback.onFailed(result);
                        }
                    });


                }
                catch (Exception e){

                    // Catches only exceptions thrown synchronously while sending. Failures
                    // reported later arrive through the inner onFailed.
                    callback.onFailed(context.getString(R.string.network_error));
                }

            }
        }).start();


    }


}

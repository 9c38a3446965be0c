/*
 * Builds a JSON event and POSTs it, on TaskExecutor's executor, to the ad URL in TrackerManager's
 * base config, then reports the server's reply through RetainEventCallback. buildBaseParams copies
 * identifiers from that config into the "base" object. sendEvent adds "vendor" and "event" objects
 * whose fields depend on the RequestType. Any exception in the request or in the handling of the
 * reply leads to a resend while retryCount is below the configured retry limit. The counter
 * belongs to the instance and is reset to 0 only when retries run out.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.RetainManager.RequestType;

import org.json.JSONObject;

public class RetainEventRequest {
  private static final String TAG = "BizRetainEventRequest";
  
  /**
   * Counts resends for this instance across calls; a success does not reset it.
   */
  private int retryCount = 0;
  
  public JSONObject buildBaseParams() {
    JSONObject jSONObject = new JSONObject();
    try {
      // A missing config is thrown and caught just below, so the caller gets an empty JSON object
      // instead of an exception.
      if (TrackerManager.getInstance().getBaseConfig() == null) {
        Log.e("BizRetainEventRequest", "MySdk is not init");
        throw new Exception("MySdk is not init");
      } 
      Log.e("BizRetainEventRequest", TrackerManager.getInstance().getBaseConfig().checkEmpty());
      jSONObject.put("sha1", TrackerManager.getInstance().getBaseConfig().getSha1());
      jSONObject.put("df", TrackerManager.getInstance().getBaseConfig().getDf());
      jSONObject.put("userid", TrackerManager.getInstance().getBaseConfig().getUserid());
      jSONObject.put("sid", TrackerManager.getInstance().getBaseConfig().getSid());
      jSONObject.put("deviceid", TrackerManager.getInstance().getBaseConfig().getDeviceid());
      jSONObject.put("osid", TrackerManager.getInstance().getBaseConfig().getOsid());
      jSONObject.put("lg", TrackerManager.getInstance().getBaseConfig().getLg());
      jSONObject.put("version", TrackerManager.getInstance().getBaseConfig().getVersion());
      jSONObject.put("ua", TrackerManager.getInstance().getBaseConfig().getUa());
      jSONObject.put("model", TrackerManager.getInstance().getBaseConfig().getUa());
      jSONObject.put("ap", "wifi");
      jSONObject.put("appid", TrackerManager.getInstance().getBaseConfig().getAppid());
      jSONObject.put("uag", TrackerManager.getInstance().getBaseConfig().getUag());
      jSONObject.put("imei", TrackerManager.getInstance().getBaseConfig().getImei());
      jSONObject.put("oaid", TrackerManager.getInstance().getBaseConfig().getOaid());
      jSONObject.put("oaidmd5", TrackerManager.getInstance().getBaseConfig().getOaidmd5());
      jSONObject.put("androidid", TrackerManager.getInstance().getBaseConfig().getAndroidid());
      jSONObject.put("androididmd5", TrackerManager.getInstance().getBaseConfig().getAndroididmd5());
      jSONObject.put("ip", TrackerManager.getInstance().getBaseConfig().getIp());
      jSONObject.put("idfa", TrackerManager.getInstance().getBaseConfig().getIdfa());
    } catch (Exception exception) {
      // Any failure, including a JSONException from put, is only logged, and the object is
      // returned filled up to that point.
      Log.e("BizRetainEventRequest", exception.getMessage());
    } 
    return jSONObject;
  }
  
  public void sendEvent(final RequestType type, final String value, final String activationTime, final String retainTime, final RetainEventCallback callback) {
    TaskExecutor.getExecutor().execute(new Runnable() {
          @Override
          public void run() {
            HttpURLConnection httpURLConnection = null;
            DataOutputStream dataOutputStream = null;
            BufferedReader bufferedReader = null;
            try {
              // With no base config this line throws a NullPointerException. The retry check in
              // the catch then throws too, and the inner catch reports the failure.
              String str1 = TrackerManager.getInstance().getBaseConfig().getAdUrl();
              URL uRL = new URL(str1);
              JSONObject jSONObject1 = new JSONObject();
              jSONObject1.put("cmd", "eventCall");
              jSONObject1.put("appid", TrackerManager.getInstance().getBaseConfig().getAppid());
              jSONObject1.put("base", RetainEventRequest.this.buildBaseParams());
              JSONObject jSONObject2 = new JSONObject();
              JSONObject jSONObject3 = new JSONObject();
              jSONObject2.put("trackid", TrackerManager.getInstance().getBaseConfig().getTrackId());
              jSONObject3.put("type", type.getCode());
              // value is sent only when StringUtils4.isNotEmpty accepts it.
              if (StringUtils4.isNotEmpty(value))
                jSONObject3.put("value", value); 
              // Order fields come from the config, not from the arguments, and only PAY and
              // PAY_ORDER include them.
              if (type == RequestType.PAY || type == RequestType.PAY_ORDER) {
                jSONObject3.put("out_trade_no", TrackerManager.getInstance().getBaseConfig().getOut_trade_no());
                jSONObject3.put("product_id", TrackerManager.getInstance().getBaseConfig().getProduct_id());
              } 
              // activationTime and retainTime are ignored unless the type is ACTIVE or KEEP.
              if (type == RequestType.ACTIVE)
                jSONObject3.put("activation_time", activationTime); 
              if (type == RequestType.KEEP) {
                jSONObject3.put("activation_time", activationTime);
                jSONObject3.put("retain_time", retainTime);
              } 
              jSONObject1.put("vendor", jSONObject2);
              jSONObject1.put("event", jSONObject3);
              Log.d("BizRetainEventRequest", str1);
              Log.d("BizRetainEventRequest", jSONObject1.toString());
              httpURLConnection = (HttpURLConnection)uRL.openConnection();
              httpURLConnection.setConnectTimeout(20000);
              httpURLConnection.setRequestMethod("POST");
              httpURLConnection.setDoOutput(true);
              httpURLConnection.setDoInput(true);
              httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
              str1 = jSONObject1.toString();
              dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
              // The body is encoded as UTF-8, matching the charset in the Content-Type header.
              dataOutputStream.write(str1.getBytes("utf8"));
              dataOutputStream.flush();
              dataOutputStream.close();
              InputStream inputStream = httpURLConnection.getInputStream();
              // InputStreamReader without a charset decodes the reply with the platform default
              // charset.
              bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
              str1 = "";
              // Lines are joined with no separators, which is enough for JSON parsing.
              while (true) {
                String str = bufferedReader.readLine();
                if (str != null) {
                  str1 = str1 + str;
                  continue;
                } 
                break;
              } 
              Log.d("BizRetainEventRequest", str1);
              jSONObject1 = new JSONObject(str1);
              // A missing "status" throws, and that goes down the retry path.
              String str2 = jSONObject1.getString("status");
              // StringUtils4.isFailedStatus decides success. Status "100027" gets a fixed message;
              // other failures pass along "descinfo", and if that is missing the call throws and
              // retries.
              if (!StringUtils4.isFailedStatus(str2)) {
                callback.onSuccess(str1);
              } else if (str2.equals("100027")) {
                callback.onFailed("请检查权限或升级版本");
              } else {
                callback.onFailed(jSONObject1.getString("descinfo"));
              } 
            } catch (Exception exception) {
              try {
                // With a limit of 2, the first and second failures raise the count to 1 and 2 and
                // resend, and the third reports failure and resets it. That makes three attempts,
                // each a new executor task.
                if (TrackerManager.getInstance().getBaseConfig().getRequestRetryTimes() > RetainEventRequest.this.retryCount) {
                  RetainEventRequest.this.retryCount++;
                  RetainEventRequest.this.sendEvent(type, value, activationTime, retainTime, callback);
                } else {
                  RetainEventRequest.this.retryCount = 0;
                  callback.onFailed(exception.getMessage());
                } 
              } catch (Exception exception1) {
                callback.onFailed(exception1.getMessage());
              } 
            } finally {
              // Runs on every path, so the streams and connection are released even when a retry
              // was already queued.
              closeQuietly(dataOutputStream);
              closeQuietly(bufferedReader);
              if (httpURLConnection != null)
                httpURLConnection.disconnect();
            } 
          }
        });
  }
  
  /**
   * Close errors are swallowed so cleanup in finally cannot replace the outcome already reported.
   */
  private static void closeQuietly(Closeable closeable) {
    if (closeable == null)
      return;
    try {
      closeable.close();
    } catch (IOException ignored) {
    }
  }
  
  /**
   * Called on the executor thread. onSuccess gets the raw response body, and onFailed gets a
   * message.
   */
  public interface RetainEventCallback {
    void onFailed(String param1String);
    
    void onSuccess(String param1String);
  }
}

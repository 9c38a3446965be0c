/*
 * Rewrites OkHttp traffic using a command taken from the text after "c=" in the URL. intercept
 * derives that command and the URL part before "c=", passes both to encryptRequest, proceeds down
 * the chain, and then hands the response to decryptResponse. Both helpers choose a cipher by
 * checking which ServerConfig base URL that prefix contains. They test the base URLs in the same
 * order, so the request and response sides use matching ciphers. Calls without a usable "c=" value
 * are passed on untouched in both directions.
 */
package unnamed;

import com.velvabex.logoai.utils.AESUtils;
import com.velvabex.logoai.utils.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 数据加密拦截器
public class EncryptInterceptor implements Interceptor {
    private static final String TAG = "DataEncryptInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String url1 = originalRequest.url().toString();
        Logger3.d("Url path: " + originalRequest.url());
        String cmd = null;
        // Splitting on "c=" puts the URL before it in url2[0] and the following text in url2[1]. A
        // URL ending in "c=" yields one piece, because trailing empty strings are dropped, so cmd
        // stays null.
        String[] url2 = url1.split("c=");
        if (url2.length > 1) {
            String c_split = url2[1];
            String c = null;
            if (!StringUtil.isEmpty(c_split)) {
                // The command is at most five characters: a remainder of "login&t=9" gives
                // "login". A shorter remainder such as "ab" is kept whole, since min(4, 2) covers
                // it.
                if (c_split.length() >= 5) {
                    c = c_split.substring(0, 5);
                } else {
                    c = c_split.substring(0, Math.min(4, c_split.length()));
                }
            }
            cmd = c;
        }
        Logger3.d("cmd: " + cmd);
        Request before_request = originalRequest;
        // Requests whose URL starts with the fixed address prefix keep their plain body. Their
        // response still goes through decryptResponse whenever cmd is set.
        if (cmd != null && !url1.startsWith("http://203.0.113.10:8080 ") ){
            before_request = encryptRequest(originalRequest, cmd, url2[0]);
        }
       
        Response response = chain.proceed(before_request);
        if (cmd != null) {
            response = decryptResponse(response, cmd, url2[0]);
        }
        response.body();

        return response;
    }

    // 加密请求
    private Request encryptRequest(Request originalRequest, String cmd, String this_url) throws IOException {
        // 获取原始请求体
        RequestBody body = originalRequest.body();

        // A request without a body is returned as it is.
        if (body != null) { //get 请求 body 时为空
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            // The body text is read as UTF-8 unless the content type names another charset.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }

            String str = buffer.readString(charset);

            Logger3.d("encrypt  cmd==" +cmd+ " string==" +str);
            String encryptStr = str;
            // Only the first base URL that matches applies. A prefix matching none of them leaves
            // the text unchanged.
            if(this_url.contains(ServerConfig.bizUrl)){
                encryptStr = DesCipher.encryptWithMyKey(encryptStr, cmd);
            }else if(this_url.contains(ServerConfig.commonUrl)){
                // The AES key and call also take the value of the t query parameter. Without a t
                // parameter the body stays plain.
                Pattern pattern = Pattern.compile("[?&]t=([^&]+)");
                Matcher matcher = pattern.matcher(originalRequest.url().toString());
                if (matcher.find()) {
                    String t_value = matcher.group(1);
                    encryptStr = AESUtils.encrypt9(AESUtils.generateKey(cmd,"YOUR_APP_KEY", t_value), encryptStr, cmd, "YOUR_APP_KEY", t_value);
                }


            }else if(this_url.contains(ServerConfig.aiToolUrl)){
                Pattern pattern = Pattern.compile("[?&]t=([^&]+)");
                Matcher matcher = pattern.matcher(originalRequest.url().toString());
                if (matcher.find()) {
                    String t_value = matcher.group(1);
                    encryptStr = AESUtils.encrypt9(AESUtils.generateKey(cmd,"YOUR_APP_KEY", t_value), encryptStr, cmd, "YOUR_APP_KEY", t_value);
                }

            }
            else if(this_url.contains(ServerConfig.tweetUrl) || this_url.contains(ServerConfig.ttsUrl)){
                // Tweet and TTS endpoints share one DES key variant, while the biz endpoint uses
                // another.
                encryptStr = DesCipher.encryptWithSqxKey(encryptStr, cmd);
            }

            // The rebuilt request is always sent with post() and the original content type, so any
            // request with a body goes out as POST.
            Logger3.d("encrypt  encryptStr==" +encryptStr);

            // 构建加密后的请求体
            RequestBody encryptedBody = RequestBody.create(contentType,encryptStr);

            // 保持原始请求的所有其他属性，只替换请求体
            return originalRequest.newBuilder()
                    .post(encryptedBody)  // 设置加密后的请求体
                    .build();  // 创建新请求
        } else {
            return originalRequest;
        }
    }

    /**
     * 解密响应
     */
    private Response decryptResponse(Response originalResponse, String cmd, String this_url) throws IOException {
        // 只处理成功的响应
        if (!originalResponse.isSuccessful()) {
            // Unsuccessful responses are returned untouched, and their bodies are never decrypted.
            return originalResponse;
        }

        // 获取原始响应体
        ResponseBody responseBody = originalResponse.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body

        Buffer buffer = source.buffer();
        // Unlike the request side, the fallback charset here is the platform default rather than
        // UTF-8.
        Charset charset = Charset.defaultCharset();
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }

        // Reading from a clone leaves the buffered bytes in the source.
        String str = buffer.clone().readString(charset);

        Logger3.d("decrypt  cmd11==" +cmd+ "    decryptStr==" +str);

        String decryptStr = str;
         if(cmd != null){
             if(this_url.contains(ServerConfig.bizUrl)){
                 decryptStr = DesCipher.decryptWithMyKey(decryptStr, cmd);
             }else if(this_url.contains(ServerConfig.commonUrl)){

                 // Decryption is attempted only when the text is Base64, so a plain body passes
                 // through.
                 if(StringUtil.isBase64(decryptStr)) {
                     String url = originalResponse.request().url().toString();
                     Pattern pattern = Pattern.compile("[?&]t=([^&]+)");
                     Matcher matcher = pattern.matcher(url);
                     if (matcher.find()) {
                         String t_value = matcher.group(1);
                         decryptStr = AESUtils.decrypt9(AESUtils.generateKey(cmd, "YOUR_APP_KEY", t_value), decryptStr, cmd, "YOUR_APP_KEY", t_value);
                     }
                 }
             }else if(this_url.contains(ServerConfig.aiToolUrl)){
                 if(StringUtil.isBase64(decryptStr)) {
                     String url = originalResponse.request().url().toString();
                     Pattern pattern = Pattern.compile("[?&]t=([^&]+)");
                     Matcher matcher = pattern.matcher(url);
                     if (matcher.find()) {
                         String t_value = matcher.group(1);
                         decryptStr = AESUtils.decrypt9(AESUtils.generateKey(cmd, "YOUR_APP_KEY", t_value), decryptStr, cmd, "YOUR_APP_KEY", t_value);
                     }
                 }
             }
             else if(this_url.contains(ServerConfig.tweetUrl) || this_url.contains(ServerConfig.ttsUrl)){ //AI 推文
                 // These responses are JSON envelopes. getString throws when code or data is
                 // missing, and that JSONException is rethrown as an IOException, which fails the
                 // call.
                 try {
                     JSONObject object = new JSONObject(decryptStr);
                     String code = object.getString("code");
                     String data = object.getString("data");

                     // Only codes "200" and "400" have their data field processed. Other envelopes
                     // are just re-serialized.
                     if("200".equals(code) || "400".equals(code)){
                         // Data from URLs starting with the fixed address prefix is used without
                         // decryption.
                         if(!this_url.startsWith("http://203.0.113.10:8080 ")){ //该地址不解密
                             data = DesCipher.decryptWithSqxKey(data, cmd);
                         }
                         // Text starting with "{" or "[" is nested back as a JSON object or array
                         // instead of an embedded string. Anything else stays a string.
                         if(StringUtil.isNotEmpty(data) && data.startsWith("{")){
                             JSONObject data_obj = new JSONObject(data);
                             object.put("data", data_obj);
                         }else if(StringUtil.isNotEmpty(data) && data.startsWith("[")){
                             JSONArray data_obj = new JSONArray(data);
                             object.put("data", data_obj);
                         }else{
                             object.put("data", data);
                         }
                     }
                     decryptStr = object.toString();
                 } catch (JSONException e) {
                     throw new IOException(e);
                 }
             }


         }


        Logger3.d("cmd22==" +cmd+ "  decryptStr==" +decryptStr);

        // If a cipher returned null, the original response text is sent on instead.
        ResponseBody decryptedBody = decryptStr != null ?
                ResponseBody.create(contentType, decryptStr) : ResponseBody.create(contentType, str);

        // 创建新的响应
        return originalResponse.newBuilder()
                .body(decryptedBody)
                .build();
    }

}

package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Adds the common parameters of ServerConfig to each command body as "base", so the body reads
 * {"cmd":..,"param":..,"base":{deviceid, osid, pid, sid, userid, ...}}. It runs before
 * EncryptInterceptor, which then encrypts the completed body. Requests without a JSON object body
 * pass unchanged.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body == null) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        JsonElement json;
        try {
            json = JsonParser.parseString(buffer.readUtf8());
        } catch (JsonParseException e) {
            return chain.proceed(request);
        }
        if (!json.isJsonObject()) {
            return chain.proceed(request);
        }
        json.getAsJsonObject().add("base", new Gson().toJsonTree(ServerConfig.buildCommonParams()));
        Request withBase = request.newBuilder()
                .method(request.method(), RequestBody.create(body.contentType(), json.toString()))
                .build();
        return chain.proceed(withBase);
    }
}

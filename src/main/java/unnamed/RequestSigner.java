/*
 * Builds a signed HTTP request through RequestBuilder and copies its URL and headers into a
 * RequestData, for callers that send the request themselves.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpRequestBase;

/**
 *  根据 SignRequest 构造签名后的请求数据（URL 与 HTTP 头部）。
 */
public class RequestSigner {

    // 默认签名算法名称
    private static final String ALGORITHM = "SDK-HMAC-SHA256";

    /**
     * 使用默认算法构造签名后的请求数据
     */
    public static RequestData buildSignedRequest(SignRequest req) throws Exception {
        return buildSignedRequest(req, ALGORITHM);
    }

    /**
     * 使用指定的算法构造签名后的请求数据。
     * @param algorithm 加密套件名称
     */
    public static RequestData buildSignedRequest(SignRequest req, String algorithm) throws Exception {
        RequestData reqData = new RequestData();
        HttpRequestBase request = RequestBuilder.buildRequest(req, algorithm);
        Header[] headers = request.getAllHeaders();
        HashMap<String, String> nameValueMap = new HashMap<String, String>();
        // Headers with the same name collapse to one map entry, and the last one in the request's
        // header order wins.
        for (Header header : headers) {
            nameValueMap.put(header.getName(), header.getValue());
        }
        // Only the URL and the headers are carried over; the request's method and body are not
        // copied into the result.
        reqData.setUrl(request.getURI().toURL());
        reqData.setHeaders(nameValueMap);
        return reqData;
    }

}

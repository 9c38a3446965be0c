// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no Maven
// registry serves. Results arrive as JSON strings (see model.TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

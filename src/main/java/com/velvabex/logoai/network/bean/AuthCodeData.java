package com.velvabex.logoai.network.bean;

/**
 * The reply to a verification code request.
 */
public class AuthCodeData {
    private String authcode;

    public String getAuthcode() {
        return authcode;
    }
}

package com.velvabex.logoai.network.bean;

import com.velvabex.logoai.manager.bean.ChargeInfoV2;

import java.util.List;

/**
 * The product list reply: code 0 means success, data holds the products and msg the server's
 * message.
 */
public class Data {
    public int code;
    public String msg;
    public List<ChargeInfoV2> data;
}

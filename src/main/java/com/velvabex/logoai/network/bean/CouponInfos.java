package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * A VIP coupon. price is a decimal amount in yuan as text; start_time and endtime are epoch seconds
 * as text; productid lists the products the coupon applies to.
 */
public class CouponInfos {
    public String coupoid;
    public String price;
    public String desc;
    public String start_time;
    public String endtime;
    public List<Integer> productid;
}

package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * The coupon reply: data.coupo lists the coupons offered to the user.
 */
public class CouponData {
    public DataBean data;

    public static class DataBean {
        public List<CouponInfos> coupo;
    }
}

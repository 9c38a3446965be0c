/*
 * Holds a QR code string with its lifetime in seconds. initExpireTime must run after expirein is
 * set, because it turns that relative lifetime into an absolute deadline in expire_time.
 */
package com.velvabex.logoai.network.bean;

public class WxQrCodeBean {

    private int expirein;
    private String qrcode;
    private long expire_time;

    public long getExpire_time() {
        return expire_time;
    }

    public int getExpirein() {
        return expirein;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setExpirein(int expirein) {
        this.expirein = expirein;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }


    /**
     * The 1000L multiplier makes the product a long, so large lifetimes cannot overflow int. For
     * example, expirein 300 gives the current time plus 300000 ms.
     */
    public void initExpireTime() {
        expire_time = System.currentTimeMillis() + expirein * 1000L;
    }
}

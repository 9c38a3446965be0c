// Stand-in for com.mingyang.common.bean.BaseConfig, from a library no Maven registry serves.
// A plain bean of the app/device/order values the retention events and the tracker send;
// subclasses fill the fields directly and Gson serialises it.
package com.mingyang.common.bean;

public class BaseConfig {
    protected String appid;
    protected String sha1;
    protected String sign;
    protected String token;
    protected String deviceid;
    protected String osid;
    protected String lg;
    protected String version;
    protected String ua;
    protected String uag;
    protected String df;
    protected String userid;
    protected String sid;
    protected String imei;
    protected String oaid;
    protected String oaidmd5;
    protected String androidid;
    protected String androididmd5;
    protected String ip;
    protected String idfa;
    protected String adUrl;
    protected String trackId;
    protected String confPath;
    protected String fee;
    protected String out_trade_no;
    protected String product_id;
    protected int requestRetryTimes;
    protected boolean debug;

    /** Names the base fields that are still empty, for the log. */
    public String checkEmpty() {
        StringBuilder empty = new StringBuilder();
        String[][] fields = {
                {"appid", appid}, {"sha1", sha1}, {"deviceid", deviceid}, {"osid", osid},
                {"lg", lg}, {"version", version}, {"ua", ua}, {"df", df},
        };
        for (String[] field : fields) {
            if (field[1] == null || field[1].isEmpty()) {
                empty.append(empty.length() == 0 ? "" : ",").append(field[0]);
            }
        }
        return empty.length() == 0 ? "config complete" : "config empty: " + empty;
    }

    public String getAppid() {
        return appid;
    }

    public String getSha1() {
        return sha1;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getOsid() {
        return osid;
    }

    public String getLg() {
        return lg;
    }

    public String getVersion() {
        return version;
    }

    public String getUa() {
        return ua;
    }

    public String getUag() {
        return uag;
    }

    public String getDf() {
        return df;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOaidmd5() {
        return oaidmd5;
    }

    public String getAndroidid() {
        return androidid;
    }

    public String getAndroididmd5() {
        return androididmd5;
    }

    public String getIp() {
        return ip;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getConfPath() {
        return confPath;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getRequestRetryTimes() {
        return requestRetryTimes;
    }

    public boolean isDebug() {
        return debug;
    }
}

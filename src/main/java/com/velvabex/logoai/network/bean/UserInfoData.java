/*
 * Carries one account's identity, contact, status and membership fields as private values behind
 * getters and setters, with no validation, so any combination can be set.
 */
package com.velvabex.logoai.network.bean;

/**
 * The account data of the login and user-info replies. vipendtime and svipendtime are epoch
 * seconds, 0 when never set.
 */
public class UserInfoData {
    private String userid;
    private String sid;
    private String name;
    private String qq;
    private String wexin;
    private String email;
    private String photo;
    private String sex;
    private String telephone;
    /**
     * status is a String, so a missing value stays null rather than becoming 0 like the long
     * fields.
     */
    private String status;
    /**
     * Defaults to false when never set; isIsfirstlogin and isFirstLogin both read this one field,
     * so setIsfirstlogin changes what both return.
     */
    private boolean isfirstlogin;
    /**
     * Held as long seconds, so a comparison with the current time needs System.currentTimeMillis()
     * divided by 1000; for example, 1700000000 is compared with millis / 1000.
     */
    private long vipendtime;
    private long svipendtime;

    public String getUserid() {
        return userid;
    }

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getQq() {
        return qq;
    }

    public String getWexin() {
        return wexin;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getStatus() {
        return status;
    }

    public boolean isIsfirstlogin() {
        return isfirstlogin;
    }

    /**
     * The same flag as isIsfirstlogin.
     */
    public boolean isFirstLogin() {
        return isfirstlogin;
    }

    public long getVipendtime() {
        return vipendtime;
    }

    public long getSvipendtime() {
        return svipendtime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWexin(String wexin) {
        this.wexin = wexin;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIsfirstlogin(boolean isfirstlogin) {
        this.isfirstlogin = isfirstlogin;
    }

    /**
     * Stores the value as given; nothing converts from milliseconds, so a caller must pass
     * seconds.
     */
    public void setVipendtime(long vipendtime) {
        this.vipendtime = vipendtime;
    }

    public void setSvipendtime(long svipendtime) {
        this.svipendtime = svipendtime;
    }
}

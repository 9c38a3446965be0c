package com.velvabex.logoai.network.bean;

/**
 * Request parameters, serialized with Gson. One class serves three levels: the outer request (cmd,
 * base, param), the common base block (device and app fields) and the param block (content, or
 * third-party login fields). Fields left null are not written.
 */
public class ParamsInfos {
    // outer request
    public String cmd;
    public ParamsInfos base;
    public ParamsInfos param;

    // base block
    public String sha1;
    public String userid;
    public String timestamp;
    public String deviceid;
    public String sid;
    public String osid;
    public String lg;
    public String df;
    public String version;
    public String ua;
    public String ap;
    public String apiVersion;
    public String appId;
    public Boolean newFormat;

    // param block
    public String content;
    public String system;
    public Boolean isNewFormat;

    // third-party login
    public String authtype;
    public String authname;
    public String authpassword;
    public String authunionid;
    public String name;
    public String sex;
    public String qq;
    public String telephone;
    public String weixin;
    public String email;
    public String photo;
}

package com.velvabex.logoai.network.bean;

/**
 * A row of the personal information list or of a collection record. List rows use objective,
 * scene, collectNum, look (which screen the row opens) and key (the store key of its records);
 * records use time (formatted), content and timestamp (epoch milliseconds as text).
 */
public class PersonalInfo {
    public String objective;
    public String scene;
    public String collectNum;
    public String look;
    public String key;
    public String time;
    public String content;
    public String timestamp;
}

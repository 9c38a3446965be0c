// Stand-in for the UMeng share SDK (com.umeng.umsdk:share-core), which no Maven registry serves.
// Only the platforms the app names; getName() gives the short names its listeners test for.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("wx"),
    QQ("qq");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

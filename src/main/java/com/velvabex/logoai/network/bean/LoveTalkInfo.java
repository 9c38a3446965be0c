package com.velvabex.logoai.network.bean;

/**
 * A chat line with the name of its category.
 */
public class LoveTalkInfo {
    private String chatName;
    private String categoryName;

    public String getChatName() {
        return chatName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}

package com.velvabex.logoai.network.bean;

/**
 * A course page; content is its HTML body.
 */
public class CourseBean {
    private String content;

    public String getContent() {
        return content;
    }
}

/*
 * Holds one logo template's identifiers, image URLs, category id, position and collected flag as
 * mutable fields behind plain getters and setters, with no checks or logic.
 */
package com.velvabex.logoai.network.bean;

import java.io.Serializable;

/**
 * One logo template of a category. Serializable, so it can travel in an Intent extra.
 */
public class TemplateBean implements Serializable {
    /**
     * Every field is private and non-transient, so all of them, collect included, go into the
     * serialized form when the template is passed on.
     */
    private String templateId;
    private String templateLabel;
    private String templateUrl;
    private String filterImgUrl;
    /**
     * Defaults to 0 when never set, as index does, and collect defaults to false.
     */
    private int templateClassificationId;
    private int index;
    private boolean collect;

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateLabel() {
        return templateLabel;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public String getFilterImgUrl() {
        return filterImgUrl;
    }

    public int getTemplateClassificationId() {
        return templateClassificationId;
    }

    /**
     * The template's position within its category.
     */
    public int getIndex() {
        return index;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateLabel(String templateLabel) {
        this.templateLabel = templateLabel;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public void setFilterImgUrl(String filterImgUrl) {
        this.filterImgUrl = filterImgUrl;
    }

    public void setTemplateClassificationId(int templateClassificationId) {
        this.templateClassificationId = templateClassificationId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The collected mark is kept only in this object; setting it changes nothing elsewhere.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}

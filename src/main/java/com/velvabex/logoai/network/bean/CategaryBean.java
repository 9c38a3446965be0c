/*
 * Holds one category's id, name and template list behind plain getters and setters with no logic;
 * setTemplates can attach the list after the other fields are set.
 */
package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * A template category. templates is null until the category's templates have been loaded.
 */
public class CategaryBean {
    private int id;
    private String classificationName;
    private List<TemplateBean> templates;

    public int getId() {
        return id;
    }

    public String getClassificationName() {
        return classificationName;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this category.
     */
    public List<TemplateBean> getTemplates() {
        return templates;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public void setTemplates(List<TemplateBean> templates) {
        this.templates = templates;
    }
}

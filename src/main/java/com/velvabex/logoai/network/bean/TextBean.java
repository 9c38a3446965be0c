package com.velvabex.logoai.network.bean;

import java.io.Serializable;

/**
 * A text item: a title with an optional description and icon, identified by id. Lists built in
 * code use it for menus, feedback types, equities and age groups; the speech lists come from the
 * server, where type groups the texts. selected marks the chosen entry in a single-choice list.
 */
public class TextBean implements Serializable {
    public int id;
    public String title;
    private String desc;
    private int icon;
    private int type;
    private boolean selected;

    public TextBean() {
    }

    public TextBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public TextBean(String title, String desc, int id, int icon) {
        this.title = title;
        this.desc = desc;
        this.id = id;
        this.icon = icon;
    }

    public TextBean(int id, String title, String desc, int icon) {
        this(title, desc, id, icon);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The stored search text; the same value as getTitle.
     */
    public String getTitleOrName() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Serializable record of one template: its name and id, plus the string addresses of its cover,
 * GIF, MP3, video and temp image. Each field stays null until its setter runs.
 */
package com.velvabex.logoai.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or renaming
 * fields changes that value and makes older serialized copies unreadable.
 */
public class Image2SingTempBean implements Serializable {
    private String coverurl;
    private String gifurl;

    private String mp3Url;

    private String name;

    private String tempImage;
    private String templateid;
    private String videourl;

    public String getCoverurl() {
        return coverurl;
    }

    public String getGifurl() {
        return gifurl;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public String getName() {
        return name;
    }

    public String getTempImage() {
        return tempImage;
    }

    public String getTemplateid() {
        return templateid;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    public void setGifurl(String gifurl) {
        this.gifurl = gifurl;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTempImage(String tempImage) {
        this.tempImage = tempImage;
    }

    public void setTemplateid(String templateid) {
        this.templateid = templateid;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}

package com.velvabex.logoai.network.bean;

/**
 * A sample picture shown before an upload: imgRes is the picture, right tells whether it is a good
 * (true) or a bad (false) example, title names it.
 */
public class TempImageRemindBeam {
    private int imgRes;
    private boolean right;
    private String title;

    public TempImageRemindBeam(int imgRes, boolean right, String title) {
        this.imgRes = imgRes;
        this.right = right;
        this.title = title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public boolean isRight() {
        return right;
    }

    public String getTitle() {
        return title;
    }
}

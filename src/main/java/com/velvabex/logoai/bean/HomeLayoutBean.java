/*
 * Holds one layout response: an openMember flag and two lists of the same entry type, kept under
 * functionDataVos and imageDataVos. The getters return the stored lists as given. An unset list
 * therefore comes back null rather than empty, and changes made through a returned list show in
 * this object.
 */
package com.velvabex.logoai.bean;

import java.util.List;

public class HomeLayoutBean {

    private boolean openMember;
    private List<AppLayoutContentDataVosBean> functionDataVos;
    private List<AppLayoutContentDataVosBean> imageDataVos;

    public List<AppLayoutContentDataVosBean> getFunctionDataVos() {
        return functionDataVos;
    }

    public List<AppLayoutContentDataVosBean> getImageDataVos() {
        return imageDataVos;
    }

    /**
     * False when never set, since the field is a primitive boolean.
     */
    public boolean isOpenMember() {
        return openMember;
    }

    public void setFunctionDataVos(List<AppLayoutContentDataVosBean> functionDataVos) {
        this.functionDataVos = functionDataVos;
    }

    public void setImageDataVos(List<AppLayoutContentDataVosBean> imageDataVos) {
        this.imageDataVos = imageDataVos;
    }

    public void setOpenMember(boolean openMember) {
        this.openMember = openMember;
    }

    /**
     * One content entry; its int fields default to 0 and its String fields to null when not set.
     */
    public static class AppLayoutContentDataVosBean {
        private int functionType;
        private String contentTitle;
        private int functionid;
        private String forwardUrl;
        private int tempTabIndex;
        private int layoutType;
        /**
         * Stored only; nothing in this class orders entries by it.
         */
        private int sort;
        private String imageUrl;

        /**
         * Sets only layoutType, title and image URL, taking them in an order that differs from the
         * field order. functionType, functionid, forwardUrl, tempTabIndex and sort stay 0 or null.
         */
        public AppLayoutContentDataVosBean(int layoutType, String contentTitle, String imageUrl) {
            this.layoutType = layoutType;
            this.imageUrl = imageUrl;
            this.contentTitle = contentTitle;
        }

        /**
         * Leaves every field at its default, so an entry can be made empty and filled through the
         * setters.
         */
        public AppLayoutContentDataVosBean() {
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public int getFunctionType() {
            return functionType;
        }

        public int getFunctionid() {
            return functionid;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public int getSort() {
            return sort;
        }

        public int getTempTabIndex() {
            return tempTabIndex;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        public void setFunctionType(int functionType) {
            this.functionType = functionType;
        }

        public void setFunctionid(int functionid) {
            this.functionid = functionid;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTempTabIndex(int tempTabIndex) {
            this.tempTabIndex = tempTabIndex;
        }
    }
}

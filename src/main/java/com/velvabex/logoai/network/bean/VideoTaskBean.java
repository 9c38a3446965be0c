package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * One page of the user's video tasks; total counts all tasks.
 */
public class VideoTaskBean {
    private int total;
    private List<VideoTaskListBean> list;

    public int getTotal() {
        return total;
    }

    public List<VideoTaskListBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<VideoTaskListBean> list) {
        this.list = list;
    }

    /**
     * A video task, identified by traceid. taskstatus holds a TaskStatus value; videoossurl is set
     * once the video is made. isSelect is the list's selection mark.
     */
    public static class VideoTaskListBean {
        private String traceid;
        private String imgurl;
        private String videoossurl;
        private String createtime;
        private String taskstatus;
        private boolean isSelect;

        public String getTraceid() {
            return traceid;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getVideoossurl() {
            return videoossurl;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getTaskstatus() {
            return taskstatus;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}

package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * One event of a chat stream. code 417 with a message about sensitive words means the request was
 * refused; message may itself hold an IllegalBean as JSON.
 */
public class ChatInfo {
    public int code;
    public String message;
    public DataBean data;

    /**
     * illegalTexts lists refused words; outputContent and results hold the produced text.
     */
    public static class DataBean {
        public List<String> illegalTexts;
        public String outputContent;
        public List<String> results;

        public List<String> getIllegalTexts() {
            return illegalTexts;
        }
    }
}

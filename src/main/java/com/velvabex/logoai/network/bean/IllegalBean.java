package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * A rejected chat request: illegalTexts lists the words that were refused, result the text that
 * was produced.
 */
public class IllegalBean {
    private List<String> illegalTexts;
    private String result;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Pairs a text value with a dictionary code; dictCode is a boxed Long, so it can be null when no
 * code was set.
 */
package com.velvabex.logoai.bean;

public class IndustryTypeBean {
    private String dictValue;
    private Long dictCode;

    public Long getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictCode(Long dictCode) {
        this.dictCode = dictCode;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}

/*
 * Result record of one generation request: when it was created, which function ran, the result
 * URL, and a result code with its message. Every field is a String, including the time and the
 * code, so callers compare or parse them as text. Each field stays null until its setter runs.
 */
package com.velvabex.logoai.bean;

public class LogoSignBean {
    private String createTime;
    private String functionType;
    private String generateResultUrl;
    private String resultCode;
    private String resultMsg;

    public String getCreateTime() {
        return createTime;
    }

    public String getFunctionType() {
        return functionType;
    }

    public String getGenerateResultUrl() {
        return generateResultUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public void setGenerateResultUrl(String generateResultUrl) {
        this.generateResultUrl = generateResultUrl;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}

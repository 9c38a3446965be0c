package com.velvabex.logoai.network.bean;

/**
 * The user's right for one function: expend is the number of uses left for functionid.
 */
public class FunctionRightBean {
    private int functionid;
    private int expend;

    public int getFunctionid() {
        return functionid;
    }

    public int getExpend() {
        return expend;
    }

    public void setFunctionid(int functionid) {
        this.functionid = functionid;
    }

    public void setExpend(int expend) {
        this.expend = expend;
    }
}

package com.velvabex.logoai.network.bean;

/**
 * The server's reply envelope: code 0 means success, msg carries the server's message and data the
 * payload of type T.
 */
public class BaseNetBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The same text as getMsg.
     */
    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}

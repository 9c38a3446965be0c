/*
 * Serializable page of Image2SingTempBean entries plus a total count. The total is stored
 * separately from the list, so it need not equal the list size.
 */
package com.velvabex.logoai.bean;

import java.io.Serializable;
import java.util.List;

public class Image2DanceTempBean implements Serializable {
    private List<Image2SingTempBean> list;

    private int total;

    public List<Image2SingTempBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<Image2SingTempBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

/*
 * Plain holder with a getter and a setter for every field and no checks, so any value that is set,
 * including a null id or a negative price, comes back unchanged.
 */
package com.velvabex.logoai.manager.bean;

/**
 * A VIP product. Prices are in yuan; duration is the membership length in days, quantity the
 * amount bought; issubscribe is 1 for an auto-renewing subscription.
 */
public class ChargeInfoV2 {
    private String productid;
    private String title;
    /**
     * Both prices are doubles, so they are binary floating point: for example, 0.1 plus 0.2 gives
     * 0.30000000000000004, and sums of prices may not be exact.
     */
    private double realprice;
    private double orginalprice;
    private int quantity;
    private int duration;
    /**
     * No values for producttype are defined in this class.
     */
    private int producttype;
    /**
     * An int that is 0 when never set, which is not the subscription value 1.
     */
    private int issubscribe;

    public String getProductid() {
        return productid;
    }

    public String getTitle() {
        return title;
    }

    public double getRealprice() {
        return realprice;
    }

    public double getOrginalprice() {
        return orginalprice;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getDuration() {
        return duration;
    }

    public int getProducttype() {
        return producttype;
    }

    public int getIssubscribe() {
        return issubscribe;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRealprice(double realprice) {
        this.realprice = realprice;
    }

    public void setOrginalprice(double orginalprice) {
        this.orginalprice = orginalprice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setProducttype(int producttype) {
        this.producttype = producttype;
    }

    public void setIssubscribe(int issubscribe) {
        this.issubscribe = issubscribe;
    }
}

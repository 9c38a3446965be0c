package com.velvabex.logoai.manager.bean;

import java.io.Serializable;

/**
 * The ban record kept for one user: number counts the violations as decimal text, state is "1"
 * once the user is banned and "0" before.
 */
public class BanInfo implements Serializable {
    public String userid;
    public String number;
    public String state;
}

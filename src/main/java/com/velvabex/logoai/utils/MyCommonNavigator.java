package com.velvabex.logoai.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The app's title strip for a MagicIndicator: a CommonNavigator made from a context.
 */
public class MyCommonNavigator extends CommonNavigator {

    public MyCommonNavigator(Context context) {
        super(context);
    }
}

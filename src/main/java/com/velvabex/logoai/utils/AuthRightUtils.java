/*
 * Returns the expend value of the first FunctionRightBean in the shared
 * AuthRightCache.functionRightList whose function id matches.
 */
package com.velvabex.logoai.utils;

import com.velvabex.logoai.network.bean.FunctionRightBean;

import unnamed.AuthRightCache;

/**
 * 权益工具扩展
 */

public class AuthRightUtils {

    /**
     * 根据功能id 获取次数
     */
    public static int getRightQuantity(int functionId) {
        // Returns 0 when the list is null or empty or has no match, so an unknown id also reads as
        // 0. Null items are skipped.
        if (AuthRightCache.functionRightList != null && AuthRightCache.functionRightList.size() > 0) {
            for (FunctionRightBean item : AuthRightCache.functionRightList) {
                if (item != null && item.getFunctionid() == functionId) {
                    return item.getExpend();
                }
            }
        }
        return 0;
    }
}

package com.velvabex.logoai.video;

import java.lang.reflect.Field;
import unnamed.ClickGuard;

/**
 * What a new app process has and the test JVM does not: Robolectric starts each test's clock
 * afresh but keeps the app's static fields, so ClickGuard would still hold the time of a click in
 * an earlier test and drop the next click as a repeat.
 */
final class Host {
    private Host() {
    }

    static void newProcess() throws Exception {
        Field last = ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }
}

package com.velvabex.logoai.video;

import java.lang.reflect.Field;
import unnamed.ClickGuard;
import unnamed.UserManager;

/**
 * What a new app process has and the test JVM does not: Robolectric gives each test a fresh clock
 * and fresh storage but keeps the app's static fields, so ClickGuard would still hold the time of
 * a click in an earlier test (and drop the next click as a repeat), and UserManager the user an
 * earlier test logged in.
 */
final class Host {
    private Host() {
    }

    static void newProcess() throws Exception {
        set(ClickGuard.class, "lastClickTime", Long.MIN_VALUE / 2);
        set(UserManager.class, "instance", null);
        set(UserManager.class, "loaded", false);
        UserManager.userId = "";
        UserManager.sessionId = "";
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}

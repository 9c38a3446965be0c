package com.velvabex.logoai.template;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;

/** The app started from the launcher as a new user does it: agreement accepted, main screen shown. */
final class Home {
    private Home() {
    }

    static MainActivity open(AppDriver app) throws Exception {
        Activity splash = app.launch();
        Activity statement = app.follow(splash);
        statement.findViewById(R.id.m_sure_tv).performClick();
        Activity main = app.awaitNext(splash);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** The first view of {@code type} under {@code root}, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

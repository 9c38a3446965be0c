package com.velvabex.logoai.mine;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.network.bean.TextBean;
import com.velvabex.logoai.support.AppDriver;

/** The app run up to the Mine tab as a new user would: launcher, agreement, main screen, Mine. */
final class MineApp {
    private MineApp() {
    }

    /** The main screen with the Mine tab shown. */
    static Activity mineTab(AppDriver app) throws Exception {
        Activity main = LogIn.startApp(app);
        main.findViewById(R.id.m_mine_ll).performClick();
        app.settle();
        return main;
    }

    /** Taps the Mine menu row titled {@code title}; the activity it started, or null. */
    static Activity menu(AppDriver app, Activity main, String title) throws Exception {
        ListView menu = main.findViewById(R.id.m_type_lv);
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(((TextBean) adapter.getItem(i)).title)) {
                menu.performItemClick(menu.getChildAt(i), i, adapter.getItemId(i));
                return app.follow(main);
            }
        }
        throw new AssertionError("no menu row " + title);
    }
}

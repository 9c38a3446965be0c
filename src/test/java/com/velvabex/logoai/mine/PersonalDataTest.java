/*
 * Starts the app without logging in and opens the personal-information list directly by intent. It
 * then follows one path: the first section opens a second-level list. That list's first entry
 * expands to show a collection count, and then opens the user's own data screen. Each step passes
 * the activity it opened on to the next, so the clicks must happen in this order.
 */
package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.mine.UserInfoActivity;
import com.velvabex.logoai.aiui.activity.personal.Personal2Activity;
import com.velvabex.logoai.aiui.activity.personal.PersonalActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The personal-information list (nothing in the app starts it): its sections, one section's
 * entries with what was collected, and the user's own data.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {
    @Test
    public void basicInformationListsItsEntriesAndOpensTheUsersData() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            Activity personal = app.start(new Intent(main, PersonalActivity.class));
            ListView basic = personal.findViewById(R.id.m_personal_lv);
            // The first row's view is passed together with position 0, so the list's item listener
            // receives both, as it would on a real tap.
            basic.performItemClick(basic.getChildAt(0), 0, 0);
            Activity list = app.follow(personal);
            assertTrue(String.valueOf(list), list instanceof Personal2Activity);
            // The title of the second-level list names the section that was clicked, which
            // identifies the first section as 用户基本信息.
            assertEquals("用户基本信息", ((TextView) list.findViewById(R.id.m_name_tv)).getText().toString());

            ListView entries = list.findViewById(R.id.m_personal_lv);
            // This section holds exactly two entries; any other count means its entry data has
            // changed.
            assertEquals(2, entries.getAdapter().getCount());
            entries.getChildAt(0).findViewById(R.id.m_info_ll).performClick();
            // The expand click is let run before the row is fetched again, rather than reusing the
            // view read before the click.
            app.idle();
            View phone = entries.getChildAt(0);
            assertEquals(View.VISIBLE, phone.findViewById(R.id.layout).getVisibility());
            // A freshly started app has collected nothing, so the count reads 0.
            assertEquals("收集情况：0次", ((TextView) phone.findViewById(R.id.m_collect_num_tv)).getText().toString());
            phone.findViewById(R.id.m_look_tv).performClick();
            Activity user = app.follow(list);
            assertTrue(String.valueOf(user), user instanceof UserInfoActivity);
            // For this user, who never logged in, the phone field's text reads 绑定手机号.
            assertEquals("绑定手机号", ((TextView) user.findViewById(R.id.m_phone_et)).getText().toString());
        }
    }
}

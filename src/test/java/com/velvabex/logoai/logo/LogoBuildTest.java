package com.velvabex.logoai.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** One-tap AI logo: industries from the stand-in, the brand rule, and the gate in front of generation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class LogoBuildTest {
    private static final String BRAND_RULE = "品牌名称不能为空且不能超过15字";

    @Test
    public void newUsersRequestIsRefusedBadBrandsThenGoesToLogin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogoApp.startMain(app);
            main.findViewById(R.id.m_tianjia_ll).performClick();
            Spinner industry = main.findViewById(R.id.spinner_industry_type);
            app.idleUntil(() -> industry.getAdapter() != null && industry.getAdapter().getCount() == 5);
            assertEquals("科技", industry.getAdapter().getItem(1));
            AppDriver.screenshot(main, "logo-1-build");

            EditText brand = main.findViewById(R.id.et_brand_input);
            for (String bad : new String[] {"", "一二三四五六七八九十一二三四五六"}) {
                brand.setText(bad);
                main.findViewById(R.id.gv_yjsc).performClick();
                app.idle();
                assertEquals(BRAND_RULE, ShadowToast.getTextOfLatestToast());
                assertTrue(app.follow(main) == null);
            }

            brand.setText("星光咖啡");
            industry.setSelection(1);
            app.idle();
            main.findViewById(R.id.gv_yjsc).performClick();
            Activity next = app.follow(main);
            assertTrue(String.valueOf(next), next instanceof PreLoginActivity);
        }
    }
}

/*
 * Tests the one-tap logo screen on the third tab. Without a login, an empty or overlong brand name
 * gets the rule toast and opens nothing, while a valid name with an industry leads to the login
 * page. A logged-in member holding the LOGO right gets LogoDownloadActivity, with a result URL
 * under the server's files path and the image drawn into the result view.
 */
package com.velvabex.logoai.logo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.aiui.activity.personal.LogoDownloadActivity;
import com.velvabex.logoai.pay.PayUser;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserManager;

/** One-tap AI logo: industries from the stand-in, the brand rule, and the gate in front of generation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class LogoBuildTest {
    /**
     * The toast text expected for both bad brand names below.
     */
    private static final String BRAND_RULE = "品牌名称不能为空且不能超过15字";
    /**
     * Right id granted to the member through grantRight before generating.
     */
    private static final int LOGO = 14312;

    @Test
    public void newUsersRequestIsRefusedBadBrandsThenGoesToLogin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            main.findViewById(R.id.m_tianjia_ll).performClick();
            Spinner industry = main.findViewById(R.id.spinner_industry_type);
            // Five industries are expected, with 科技 at index 1, the one both tests select.
            app.idleUntil(() -> industry.getAdapter() != null && industry.getAdapter().getCount() == 5);
            assertEquals("科技", industry.getAdapter().getItem(1));
            AppDriver.screenshot(main, "logo-1-build");

            EditText brand = main.findViewById(R.id.et_brand_input);
            // Empty and sixteen characters: the rule allows one to fifteen, so both must be
            // refused.
            for (String bad : new String[] {"", "一二三四五六七八九十一二三四五六"}) {
                brand.setText(bad);
                main.findViewById(R.id.gv_yjsc).performClick();
                app.idle();
                assertEquals(BRAND_RULE, ShadowToast.getTextOfLatestToast());
                // follow gives null when no new activity has started, so a refused name must open
                // nothing.
                assertTrue(app.follow(main) == null);
            }

            brand.setText("星光咖啡");
            // idle lets the selection of index 1 take effect before the click reads it.
            industry.setSelection(1);
            app.idle();
            main.findViewById(R.id.gv_yjsc).performClick();
            Activity next = app.follow(main);
            assertTrue(String.valueOf(next), next instanceof PreLoginActivity);
        }
    }

    @Test
    public void aMemberWithTheLogoRightGetsTheDrawnLogo() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000101");
            app.server.grantRight(UserManager.userId, LOGO, 1);
            // VIP until 30 days from now, in epoch seconds: 30 × 86400 = 2,592,000 seconds past
            // the current second.
            PayUser.vip(app, main, System.currentTimeMillis() / 1000 + 30L * 86400);

            main.findViewById(R.id.m_tianjia_ll).performClick();
            Spinner industry = main.findViewById(R.id.spinner_industry_type);
            app.idleUntil(() -> industry.getAdapter() != null && industry.getAdapter().getCount() == 5);
            ((EditText) main.findViewById(R.id.et_brand_input)).setText("星光咖啡");
            industry.setSelection(1);
            app.idle();
            main.findViewById(R.id.gv_yjsc).performClick();

            // 10086 grants 14312, 80212 draws the logo, and the result screen loads it
            Activity download = app.awaitNext(main);
            assertTrue(String.valueOf(download), download instanceof LogoDownloadActivity);
            String url = download.getIntent().getStringExtra("generateResultUrl");
            // The result must come from the same server's /files/ path.
            assertTrue(url, url.startsWith(app.server.url() + "/files/"));
            ImageView result = download.findViewById(R.id.iv_logo_result);
            // The image loads after the screen opens, so this waits for a drawable before
            // asserting and taking the screenshot.
            app.idleUntil(() -> result.getDrawable() != null);
            assertTrue(result.getDrawable() != null);
            AppDriver.screenshot(download, "logo-4-generated");
        }
    }
}

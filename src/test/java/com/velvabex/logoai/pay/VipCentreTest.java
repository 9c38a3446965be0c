package com.velvabex.logoai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.FeedbackConfig;
import unnamed.UserManager;

/** The VIP centre as a new user reaches it: products and coupon from the stand-in, a purchase that ends unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class VipCentreTest {

    @After
    public void signOut() {
        PayUser.signOut();
    }

    @Test
    public void alipayPurchaseEndsUnpaid() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000001");
            main.findViewById(R.id.iv_logo).performClick();
            Activity vip = app.awaitNext(main);
            assertTrue(String.valueOf(vip), vip instanceof VipCenterActivity);
            GridView products = vip.findViewById(R.id.m_vip_gv);
            app.idleUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() == 4);
            assertEquals(4, products.getAdapter().getCount());
            // the new-user coupon with its countdown, taken off the first (dearest) product
            assertEquals(View.VISIBLE, vip.findViewById(R.id.rl_coupon).getVisibility());
            // 12 hours left (the host's clock lags a few seconds behind the stand-in's)
            String hour = ((TextView) vip.findViewById(R.id.tv_hour)).getText().toString();
            assertTrue(hour, hour.equals("12") || hour.equals("11"));
            AppDriver.screenshot(vip, "pay-1-vip-centre");

            vip.findViewById(R.id.tv_alipay).performClick();
            vip.findViewById(R.id.pay_gv).performClick();
            Dialog agreement = ShadowDialog.getLatestDialog();
            agreement.findViewById(R.id.m_sure_tv).performClick();
            app.idleUntil(() -> "支付已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
            // the order was made, and stays unpaid: no membership, the page stays
            assertEquals(1, app.server.orders(UserManager.userId).size());
            assertFalse(FeedbackConfig.getInstance().isVip());
            assertFalse(vip.isFinishing());
        }
    }
}

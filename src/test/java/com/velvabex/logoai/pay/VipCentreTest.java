package com.velvabex.logoai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.FeedbackConfig;
import unnamed.UserManager;

/** The VIP centre as a new user reaches it: products and coupon from the stand-in (or the bundled products), a purchase that ends unpaid, WeChat's answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class VipCentreTest {

    @Test
    public void alipayPurchaseFromTheCouponOfferEndsUnpaid() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000001");
            Activity vip = openVipCentre(app, main);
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

            // leaving offers the coupon once more; paying from the offer with Alipay
            vip.findViewById(R.id.m_back_iv).performClick();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            assertEquals("原价128.0元 优惠价118.00元", ((TextView) offer.findViewById(R.id.tv_coupon_content)).getText().toString());
            ((CheckBox) offer.findViewById(R.id.cb_agreement)).setChecked(true);
            offer.findViewById(R.id.iv_alipay).performClick();
            offer.findViewById(R.id.m_use_iv).performClick();
            app.idleUntil(() -> "支付已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
            // the order was made, and stays unpaid: no membership, the page stays
            assertEquals(1, app.server.orders(UserManager.userId).size());
            assertFalse(FeedbackConfig.getInstance().isVip());
            assertFalse(vip.isFinishing());
        }
    }

    @Test
    public void subscriptionFromTheBundledProductsAsksForAlipayConsentThenEndsUnpaid() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000007");
            // the product request is refused: the VIP centre lists the bundled products (assets/charge.data)
            app.server.refuse("10201");
            Activity vip = openVipCentre(app, main);
            GridView products = vip.findViewById(R.id.m_vip_gv);
            app.settle();
            assertEquals(4, products.getAdapter().getCount());
            // the dearest, the lifetime product, less the coupon
            assertEquals("确认协议并支付￥118.0", ((TextView) vip.findViewById(R.id.pay_gv)).getText().toString());
            // the monthly subscription, last by original price; subscriptions always go through Alipay
            products.performItemClick(products.getChildAt(3), 3, 3);
            vip.findViewById(R.id.pay_gv).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();
            Dialog consent = ShadowDialog.getLatestDialog();
            assertTrue(consent.isShowing());
            consent.getWindow().findViewById(R.id.dialog_common_tv_rigth).performClick();
            app.idleUntil(() -> "支付已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
            assertEquals(1, app.server.orders(UserManager.userId).size());
            assertTrue(app.server.orders(UserManager.userId).get(0).startsWith("ALISUBSCRIBE"));
        }
    }

    @Test
    public void refusedCouponRequestStillListsTheProducts() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000008");
            app.server.refuse("10202");
            Activity vip = openVipCentre(app, main);
            GridView products = vip.findViewById(R.id.m_vip_gv);
            app.settle();
            assertEquals(4, products.getAdapter().getCount());
        }
    }

    @Test
    public void wechatPayAnswerClosesTheVipCentre() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000006");
            Activity vip = openVipCentre(app, main);
            // WeChat Pay is chosen at the start; this host has no WeChat app, so no order is made
            vip.findViewById(R.id.pay_gv).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();
            app.settle();
            assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
            assertTrue(app.server.orders(UserManager.userId).isEmpty());

            // WeChat's answer, sent by the test as WeChat would: paid
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = vip.getPackageName();
            args.targetClassName = WXPayEntryActivity.class.getName();
            args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
            args.bundle = bundle;
            assertTrue(MMessageActV2.send(vip, args));
            Activity answer = app.follow(vip);
            assertTrue(String.valueOf(answer), answer instanceof WXPayEntryActivity);
            app.idle();
            assertEquals("支付成功", ((TextView) answer.findViewById(R.id.wxpay_result_title)).getText().toString());
            assertTrue(answer.isFinishing());
            assertTrue(vip.isFinishing());
        }
    }

    /** The home tab's VIP logo: the VIP centre, once its product grid has an adapter. */
    private static Activity openVipCentre(AppDriver app, Activity main) throws Exception {
        main.findViewById(R.id.iv_logo).performClick();
        Activity vip = app.awaitNext(main);
        GridView products = vip.findViewById(R.id.m_vip_gv);
        app.idleUntil(() -> products.getAdapter() != null);
        return vip;
    }
}

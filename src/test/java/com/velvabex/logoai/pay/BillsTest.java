/*
 * Logs a user in, places one Alipay order from the VIP centre, and has the server mark it paid. It
 * then opens the order centre from the first Mine menu entry. The order must show its number and
 * the 118.00 price. The invoice dialog is opened, the special invoice chosen, and the dialog
 * closed and reopened to check the choice carries over and is drawn as selected. The filled form
 * is then submitted, which toasts 申请成功 and finishes the bills page.
 */
package com.velvabex.logoai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.BillsActivity;
import com.velvabex.logoai.support.AppDriver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserManager;

/** Orders and invoices: a paid order shows in the order centre, and an invoice is requested for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class BillsTest {
    @Test
    public void paidOrderShowsAndTakesAnInvoiceRequest() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000005");
            // an order made in the VIP centre (it ends unpaid), then paid by the test's own call
            main.findViewById(R.id.iv_logo).performClick();
            Activity vip = app.awaitNext(main);
            GridView products = vip.findViewById(R.id.m_vip_gv);
            // The product grid loads asynchronously, so its adapter must exist before the pay
            // controls are used.
            app.idleUntil(() -> products.getAdapter() != null);
            vip.findViewById(R.id.tv_alipay).performClick();
            vip.findViewById(R.id.pay_gv).performClick();
            // The latest dialog is the confirmation raised by the pay button; its sure button goes
            // on to create the order.
            ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();
            // The wait is on the server's order count, because the purchase itself ends unpaid and
            // leaves nothing in the UI to wait on.
            app.idleUntil(() -> app.server.orders(UserManager.userId).size() == 1);
            List<String> orders = app.server.orders(UserManager.userId);
            // The test marks the order paid itself, so the order centre later lists a paid order.
            app.server.payOrder(orders.get(0));

            main.findViewById(R.id.m_mine_ll).performClick();
            app.settle();
            ListView menu = main.findViewById(R.id.m_type_lv);
            // Item 0 of the Mine menu opens the order centre, which is checked by type below.
            menu.performItemClick(menu.getChildAt(0), 0, 0);
            Activity bills = app.awaitNext(main);
            assertTrue(String.valueOf(bills), bills instanceof BillsActivity);
            ListView list = bills.findViewById(R.id.m_bill_lv);
            // The bills arrive asynchronously, so the list is waited on until its single row is
            // present.
            app.idleUntil(() -> list.getAdapter().getCount() == 1);
            assertEquals(1, list.getAdapter().getCount());
            // getChildAt returns only laid-out children, so the list is settled before its row is
            // read.
            app.settle();
            TextView order = list.getChildAt(0).findViewById(R.id.m_name_tv);
            assertEquals("订单号：" + orders.get(0), order.getText().toString());
            // the new-user coupon came off the lifetime membership: 128 - 10
            assertEquals("￥118.00", ((TextView) list.getChildAt(0).findViewById(R.id.m_price_tv)).getText().toString());
            AppDriver.screenshot(bills, "pay-2-orders");

            list.getChildAt(0).findViewById(R.id.submit_tv).performClick();
            Dialog chosen = ShadowDialog.getLatestDialog();
            chosen.findViewById(R.id.special_invoice_tv).performClick();
            // closed and opened again: the form still shows 专用发票 (type 2), the type it sends
            chosen.findViewById(R.id.close_iv).performClick();
            list.getChildAt(0).findViewById(R.id.submit_tv).performClick();
            Dialog invoice = ShadowDialog.getLatestDialog();
            // A different dialog instance shows that the selection survived the dialog that was
            // closed.
            assertNotSame(chosen, invoice);
            TextView special = invoice.findViewById(R.id.special_invoice_tv);
            TextView ordinary = invoice.findViewById(R.id.ordinary_invoice_tv);
            assertTrue(special.isSelected());
            assertFalse(ordinary.isSelected());
            // drawn so: white on the theme colour for the choice, dark grey on light grey for the other
            assertEquals(Color.WHITE, special.getCurrentTextColor());
            assertEquals(0xFF333333, ordinary.getCurrentTextColor());
            // getCurrent returns the drawable chosen for the view's current state, which is how
            // the selected background's colour is read.
            assertEquals(0xFFA56BFF, ((GradientDrawable) special.getBackground().getCurrent()).getColor().getDefaultColor());
            assertEquals(0xFFF2F2F2, ((GradientDrawable) ordinary.getBackground().getCurrent()).getColor().getDefaultColor());
            ((EditText) invoice.findViewById(R.id.person_name_et)).setText("张三");
            ((EditText) invoice.findViewById(R.id.person_num_et)).setText("13800000005");
            ((EditText) invoice.findViewById(R.id.person_mailbox_et)).setText("zhangsan@example.com");
            invoice.findViewById(R.id.apply_for).performClick();
            // The wait ends when the bills page finishes, and by then the success toast is the
            // latest one.
            app.idleUntil(bills::isFinishing);
            assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
            assertTrue(bills.isFinishing());
        }
    }
}

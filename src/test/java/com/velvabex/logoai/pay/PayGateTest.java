/*
 * Exercises the rights check in front of paid functions, using the right id held in SAVE_LOGO. A
 * user who has not logged in is sent only to login. A logged-in user without rights who saves a
 * logo reaches the VIP centre, and the download panel stays hidden. A granted right of one is
 * reported true, consumed to zero, then reported false with a jump to the VIP centre. A lifetime
 * member is reported true and is refused a second purchase, with no order made. check turns the
 * gate's asynchronous answer into a list.
 */
package com.velvabex.logoai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.CanvasEditActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.utils.AuthRightUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.AuthRightCache;
import unnamed.FeedbackConfig;
import unnamed.UserInfoSyncer;
import unnamed.UserManager;

/** The rights gate in front of the paid functions: login first, then the rights the backend reports. */
@RunWith(RobolectricTestRunner.class)
public class PayGateTest {
    /**
     * The right id granted on the server and checked through AuthRightCache in these tests;
     * grantRight and getRightQuantity are keyed by it.
     */
    private static final int SAVE_LOGO = 1015;

    @Test
    public void newUserIsSentToLogin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, null);
            main.findViewById(R.id.iv_create_canvos).performClick();
            // getNextStartedActivity removes started intents in order, so the null that follows
            // shows login was the only screen started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(PreLoginActivity.class.getName(), next.getComponent().getClassName());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void withoutRightsSavingALogoLeadsToTheVipCentre() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000002");
            main.findViewById(R.id.iv_create_canvos).performClick();
            Activity canvas = app.follow(main);
            assertTrue(String.valueOf(canvas), canvas instanceof CanvasEditActivity);
            canvas.findViewById(R.id.tvSave).performClick();
            Activity vip = app.awaitNext(canvas);
            assertTrue(String.valueOf(vip), vip instanceof VipCenterActivity);
            // Saving without rights goes to the VIP centre instead of opening the download panel.
            assertEquals(View.GONE, canvas.findViewById(R.id.llDownloadPanel).getVisibility());
        }
    }

    @Test
    public void usedUpRightsCloseTheFunction() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000003");
            // The grant is made on the server before the check, so the check's true answer
            // reflects a server count of one.
            app.server.grantRight(UserManager.userId, SAVE_LOGO, 1);
            assertEquals(List.of(true), check(app, main));
            // The local quantity is filled in asynchronously after the check, so it is awaited.
            // While a right remains, no screen is started.
            app.idleUntil(() -> AuthRightUtils.getRightQuantity(SAVE_LOGO) == 1);
            assertNull(shadowOf(main).getNextStartedActivity());

            List<Boolean> used = new ArrayList<>();
            // consume answers through a callback. The wait needs both the callback and a local
            // count of zero, since either can arrive first.
            AuthRightCache.getInstance().consume(main, SAVE_LOGO, used::add);
            app.idleUntil(() -> !used.isEmpty() && AuthRightUtils.getRightQuantity(SAVE_LOGO) == 0);
            assertEquals(List.of(true), used);
            assertEquals(0, AuthRightUtils.getRightQuantity(SAVE_LOGO));

            // With the count at zero, the check answers false and starts the VIP centre.
            assertEquals(List.of(false), check(app, main));
            assertEquals(VipCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void lifetimeMemberHasEveryRightAndCannotBuyAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000004");
            // The end is about a hundred years ahead: 100 * 365 * 86400 = 3,153,600,000 seconds.
            // This exceeds the int range, hence the long literal 100L.
            app.server.grantVip(UserManager.userId, System.currentTimeMillis() / 1000 + 100L * 365 * 86400);
            // A one-element array lets the anonymous listener set a flag that the lambda below can
            // read.
            boolean[] refreshed = new boolean[1];
            new UserInfoSyncer(main).refresh("pronto", new UserInfoSyncer.RefreshListener() {
                @Override
                public void onSuccess(String msg) {
                    refreshed[0] = true;
                }

                @Override
                public void onFailed(String msg) {
                    // A failed refresh throws instead of setting the flag, so the wait below never
                    // sees it set.
                    throw new AssertionError(msg);
                }
            });
            app.idleUntil(() -> refreshed[0]);
            assertTrue(FeedbackConfig.getInstance().isVip());
            assertTrue(AuthRightCache.getInstance().hasRight(main));
            assertEquals(List.of(true), check(app, main));

            main.findViewById(R.id.iv_logo).performClick();
            Activity vip = app.awaitNext(main);
            app.settle();
            // For a lifetime member, the pay button refuses before any order is created, as the
            // empty order list confirms.
            vip.findViewById(R.id.pay_gv).performClick();
            assertEquals("您已经是终身会员,无需重复购买", ShadowToast.getTextOfLatestToast());
            assertTrue(app.server.orders(UserManager.userId).isEmpty());
            assertFalse(vip.isFinishing());
        }
    }

    /** The backend's answer for saving a logo, as the gate hands it to the function. */
    private static List<Boolean> check(AppDriver app, Activity from) throws InterruptedException {
        // The list is both the callback's sink and the result; after the wait it holds the gate's
        // answers, expected to be exactly one.
        List<Boolean> answers = new ArrayList<>();
        AuthRightCache.getInstance().checkRight(from, SAVE_LOGO, answers::add);
        app.idleUntil(() -> !answers.isEmpty());
        return answers;
    }
}

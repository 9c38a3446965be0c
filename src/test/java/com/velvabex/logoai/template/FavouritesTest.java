/*
 * Collects template 101 from its detail page, then opens the favourites list and checks it shows
 * that one template by name. It then runs manage, select all and delete until the empty layout
 * appears. Both screens start from hand-built Intents on the driver, and each wait polls a view
 * state for up to 10 s.
 */
package com.velvabex.logoai.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.ColletionActivity;
import com.velvabex.logoai.aiui.activity.TemplateDetailActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Template detail and favourites. Nothing in the app starts either screen (the Mine menu's entry
 * to the favourites is not in its list), so each opens from an Intent once the app has started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class FavouritesTest {

    @Test
    public void collectedTemplateIsListedAndDeleted() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            // The extras give the detail page its template id, name and image, and the image
            // address comes from the test server's fileUrl.
            Intent detail = new Intent(main, TemplateDetailActivity.class)
                    .putExtra("templateid", "101")
                    .putExtra("templateName", "咖啡小馆")
                    .putExtra("templateUrl", app.server.fileUrl("template-101.png"));
            Activity page = app.start(detail);
            View star = page.findViewById(R.id.iv_collection);
            star.performClick();
            // Waits up to 10 s for the star to turn selected after the tap.
            app.idleUntil(star::isSelected);
            assertTrue(star.isSelected());
            AppDriver.screenshot(page, "template-detail-collected");

            Activity list = app.start(new Intent(main, ColletionActivity.class));
            RecyclerView grid = list.findViewById(R.id.recycler_view);
            // The list must hold exactly one item; the idle after the check lets the RecyclerView
            // lay out the child that is read next.
            app.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
            assertEquals(1, grid.getAdapter().getItemCount());
            app.idle();
            assertEquals("咖啡小馆", ((TextView) grid.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
            AppDriver.screenshot(list, "template-favourites");

            // manage, select all, delete: the list comes back empty
            TextView manage = list.findViewById(R.id.m_right_tv);
            // No idle between these clicks: performClick runs each listener at once, so the three
            // steps happen in order without the looper.
            manage.performClick();
            manage.performClick();
            list.findViewById(R.id.mDeleteTv).performClick();
            View empty = list.findViewById(R.id.layout_empty);
            // The deletion is checked only by waiting for the empty layout to become visible.
            app.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
        }
    }
}

/*
 * Walks the home feed's templates after the app's launch flow. Two tests stay logged out and check
 * that a template tile, the new-canvas button and a pick from a category's see-all list each start
 * PreLoginActivity. One test logs in and opens a template from the function grid onto the canvas.
 * firstRow waits for the three feed sections and returns the first section's filled row, which the
 * logged-out tests need loaded before tapping.
 */
package com.velvabex.logoai.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.TemplateListActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.aiui.activity.personal.LogoAITempListActivity;
import com.velvabex.logoai.aiui.adapter.PagerAdapter;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.HomeGrid;
import com.velvabex.logoai.widget.EditableCanvasView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Browsing the templates of the home feed: as a new user the editor's entries stop at the login gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class TemplateBrowseTest {

    @Test
    public void templateTileAndNewCanvasSendANewUserToLogin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            RecyclerView row = firstRow(app, main);
            // Taps the first tile of the first section; follow starts whatever main launched,
            // which must be the login page.
            row.getChildAt(0).performClick();
            assertTrue(app.follow(main) instanceof PreLoginActivity);

            // The create-canvas button on main leads to the same gate.
            main.findViewById(R.id.iv_create_canvos).performClick();
            assertTrue(app.follow(main) instanceof PreLoginActivity);
        }
    }

    /** "See all" of the second section: every category as a page, that one shown; a pick stops at the gate. */
    @Test
    public void seeAllListsTheCategoryAndAPickStopsAtTheGate() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            // firstRow is called only to wait until the sections are laid out; its row is not used
            // here.
            firstRow(app, main);
            RecyclerView sections = main.findViewById(R.id.rvRecommendedSections);
            // The second section's see-all link; the list is expected to open on that section's
            // category.
            sections.getChildAt(1).findViewById(R.id.ll_see_all).performClick();
            Activity list = app.follow(main);
            assertTrue(String.valueOf(list), list instanceof TemplateListActivity);

            ViewPager pager = list.findViewById(R.id.viewPager);
            app.idleUntil(() -> pager.getAdapter() != null);
            // Three pages, one per category, with index 1 current, so the second section maps to
            // the second page.
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals(1, pager.getCurrentItem());
            // The page's fragment is read through the adapter's getItem(1), and requireView throws
            // if that fragment has no view yet.
            Fragment page = ((PagerAdapter) pager.getAdapter()).getItem(1);
            RecyclerView grid = page.requireView().findViewById(R.id.recycler_view);
            // Waits for an adapter and three laid-out children, then checks that the adapter holds
            // exactly three items.
            app.idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
            assertEquals(3, grid.getAdapter().getItemCount());
            AppDriver.screenshot(list, "template-list-category-2");

            grid.getChildAt(0).performClick();
            assertTrue(app.follow(list) instanceof PreLoginActivity);
        }
    }

    /** A logged-in user's "Logo模板" function lists its category's templates; a pick opens on the canvas. */
    @Test
    public void functionTemplateListOpensThePickOnTheCanvas() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            // Only this test logs in; HomeGrid.open taps the home tab again through tap before
            // looking for the tile.
            LogIn.withPhone(app, main, "13800001235");
            main.findViewById(R.id.m_home_ll).performClick();
            Activity list = HomeGrid.open(app, main, "Logo模板");
            assertTrue(String.valueOf(list), list instanceof LogoAITempListActivity);
            RecyclerView grid = list.findViewById(R.id.recycler_view);
            // Four tiles in this category's list; the third, at index 2, is picked.
            app.idleUntil(() -> grid.getChildCount() == 4);
            assertEquals(4, grid.getChildCount());

            grid.getChildAt(2).performClick();
            Activity editor = app.follow(list);
            EditableCanvasView canvas = editor.findViewById(R.id.canvasView);
            app.idleUntil(canvas::isContentLoaded);
            // Reuses CanvasEditTest.texts, so only text elements with ids 1 to 19 count; the
            // picked template holds two texts.
            assertEquals("[绿叶花店, LOGO]", CanvasEditTest.texts(canvas));
        }
    }

    /** The home feed's first section once its templates have arrived. */
    private static RecyclerView firstRow(AppDriver app, Activity main) throws InterruptedException {
        RecyclerView sections = main.findViewById(R.id.rvRecommendedSections);
        // idleUntil also returns on timeout without failing, so the condition is checked again by
        // the asserts below.
        app.idleUntil(() -> sections.getChildCount() == 3
                && ((RecyclerView) sections.getChildAt(0).findViewById(R.id.rvContent)).getChildCount() > 0);
        RecyclerView row = sections.getChildAt(0).findViewById(R.id.rvContent);
        assertTrue(row.getChildCount() > 0);
        assertEquals(View.VISIBLE, row.getVisibility());
        return row;
    }
}

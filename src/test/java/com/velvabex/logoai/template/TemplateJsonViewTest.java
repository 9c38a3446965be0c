/*
 * Drives the template JSON viewer under Robolectric on a fixed 360x760 dp xxhdpi screen, once the
 * app has been started and logged in. It checks which element a canvas tap selects, adds text
 * through the add-text dialog, and opens the template panel. The two private helpers serve the
 * test: find digs the text field out of the dialog's view tree, and tap sends a down/up pair of
 * touch events to the canvas. Taps are only made after the canvas reports its content loaded,
 * because the element a tap hits depends on the loaded layout.
 */
package com.velvabex.logoai.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.google.android.material.tabs.TabLayout;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.TemplateJsonViewActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.widget.EditableCanvasView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ImageElement;
import unnamed.TextElement;

/** The template JSON viewer, which nothing in the app starts: opened from an Intent once the app has started. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class TemplateJsonViewTest {

    /** The bundled sample lays out with the big shape under the smaller title; new text goes on top. */
    @Test
    public void bundledSampleShowsInLayersAndTakesNewText() throws Exception {
        // AppDriver is AutoCloseable, so the try block closes it even when an assertion fails.
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            Activity viewer = app.start(new Intent(main, TemplateJsonViewActivity.class));
            EditableCanvasView canvas = viewer.findViewById(R.id.canvasView);
            // idleUntil runs pending work until the canvas reports it has loaded, and the
            // assertion after it fails the test if that never happens.
            app.idleUntil(canvas::isContentLoaded);
            assertTrue(canvas.isContentLoaded());

            // the title is listed before the shape it sits on, yet it is drawn (and hit) above it
            tap(canvas, 300, 235);
            // Tap coordinates are raw pixels relative to the canvas view, not dp; at xxhdpi the
            // 360 dp width is 1080 px.
            assertEquals("示例品牌", ((TextElement) canvas.getSelectedElement()).getTextContent());
            // The lower point misses the title and falls on the shape, so an ImageElement is
            // selected.
            tap(canvas, 200, 350);
            assertTrue(canvas.getSelectedElement() instanceof ImageElement);
            AppDriver.screenshot(viewer, "template-json-1-sample");

            viewer.findViewById(R.id.llAddText).performClick();
            // The add-text click shows an AlertDialog, and ShadowDialog hands back the most
            // recently shown one.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog's text field is looked up by type through its decor view, not by id.
            EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
            input.setText("新品牌");
            // The positive button confirms the text, and idle() runs the work it posts before the
            // selection is read.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.idle();
            // The element just added becomes the canvas selection, so the cast to TextElement
            // holds.
            TextElement added = (TextElement) canvas.getSelectedElement();
            assertEquals("新品牌", added.getTextContent());
            // Tapping the canvas centre selects the new text and not the sample's elements, so new
            // text lands at the centre on the top layer.
            tap(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
            assertEquals(added, canvas.getSelectedElement());

            // the template panel lists the stand-in's categories
            viewer.findViewById(R.id.llTemplate).performClick();
            TabLayout tabs = viewer.findViewById(R.id.tabLayout);
            // The panel fills its tabs asynchronously, so the test waits for exactly three before
            // checking them.
            app.idleUntil(() -> tabs.getTabCount() == 3);
            assertEquals(View.VISIBLE, viewer.findViewById(R.id.rlTemplateInfo).getVisibility());
            assertEquals(3, tabs.getTabCount());
            AppDriver.screenshot(viewer, "template-json-2-text-and-panel");
        }
    }

    /** The first view of {@code type} under {@code root}, depth first. */
    private static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked before its children, so a matching root is returned at once.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // Only a ViewGroup has children to search; any other non-matching view ends this branch.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth first: a hit anywhere under an earlier child wins over later
                // siblings.
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing matches, and the caller above uses the result without a check.
        return null;
    }

    /**
     * Simulates a tap as an ACTION_DOWN followed by an ACTION_UP at the same view-local point.
     */
    private static void tap(View view, float x, float y) {
        // Both events share t as their down time; the up is stamped 50 ms later, which keeps it a
        // short press.
        long t = SystemClock.uptimeMillis();
        // The obtain arguments are down time, event time, action, x, y and meta state, with 0
        // meaning no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
